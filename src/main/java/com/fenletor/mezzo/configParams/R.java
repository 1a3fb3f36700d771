package com.fenletor.mezzo.configParams;

public final class R {
    private R() { }
}
