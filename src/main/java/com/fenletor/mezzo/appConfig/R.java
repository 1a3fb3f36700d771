package com.fenletor.mezzo.appConfig;

public final class R {
    private R() { }
}
