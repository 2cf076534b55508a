package com.mob.secverify.exception;

/** Stand-in for the Mob one-tap sign-in SDK's failure. */
public class VerifyException extends Exception {

    public VerifyException(String message) {
        super(message);
    }
}
