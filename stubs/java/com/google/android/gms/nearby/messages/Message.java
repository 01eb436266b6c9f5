// Stand-in for Google Play Services' com.google.android.gms.nearby.messages.Message (not served by
// any registry): the bytes that one device publishes and others find. Equal content, equal message.
package com.google.android.gms.nearby.messages;

import java.util.Arrays;

public class Message {
    private final byte[] content;

    public Message(byte[] content) {
        this.content = content.clone();
    }

    public byte[] getContent() {
        return content.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Message && Arrays.equals(content, ((Message) other).content);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(content);
    }

    @Override
    public String toString() {
        return "Message{content=[" + content.length + " bytes]}";
    }
}
