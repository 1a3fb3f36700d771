package com.fenletor.android.mezzo.mvp.view.view.arm
