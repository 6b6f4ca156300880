// Stand-in name: okhttp3.Protocol, the ALPN protocol the tree's copied socket adapters (tls/) take.
package http

typealias ApplicationProtocol = okhttp3.Protocol
