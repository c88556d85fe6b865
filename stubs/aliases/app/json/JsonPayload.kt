package app.json

typealias JsonPayload = H6.c_2
