// Stand-in name: OkHttp's okhttp3.internal.tls.CertificateChainCleaner, which tls/AndroidCertificateChainCleaner extends.
package security

typealias CertificateChainCleaner = okhttp3.internal.tls.CertificateChainCleaner
