package com.fenletor.mezzo.sharedClient.message.request.programoption
