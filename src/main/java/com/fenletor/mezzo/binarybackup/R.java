package com.fenletor.mezzo.binarybackup;

public final class R {
    private R() { }
}
