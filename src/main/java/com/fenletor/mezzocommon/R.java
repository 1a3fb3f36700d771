package com.fenletor.mezzocommon;

public final class R {
    private R() {
    }
}
