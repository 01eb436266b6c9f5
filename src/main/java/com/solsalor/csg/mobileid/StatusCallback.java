package com.solsalor.csg.mobileid;

/**
 * Callback that receives an integer result.
 */
 public interface StatusCallback
 {
     /**
      * Called with the result.
      * @param result Integer result value.
      */
     void onResult(int result);
 }
