package com.solsalor.csg.mobileid;

// Empty marker interface
public interface Marker { }
