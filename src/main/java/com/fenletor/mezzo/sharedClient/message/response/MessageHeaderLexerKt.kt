package com.fenletor.mezzo.sharedClient.message.response
