package app.json

typealias JsonObject = H6.c_2
