// Stand-in name: the decompiled code's alias of com.google.gson.TypeAdapterFactory (adapter).
package i7

typealias JsonAdapterFactory = com.google.gson.TypeAdapterFactory
