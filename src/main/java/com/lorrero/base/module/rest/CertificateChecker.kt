package com.lorrero.base.module.rest

import java.security.cert.X509Certificate

/**
 * Decides whether a server certificate must pass key pinning: only certificates issued for the
 * pinned host (named in the subject or among the DNS alternative names) are pinned.
 */
object CertificateChecker {

    fun needsPinCheck(host: String, certificate: X509Certificate): Boolean {
        val names = mutableListOf(certificate.subjectX500Principal.name)
        certificate.subjectAlternativeNames?.forEach { entry ->
            // Entry type 2 is a DNS name.
            if (entry.size >= 2 && entry[0] == 2) {
                names.add(entry[1].toString())
            }
        }
        return names.any { it.contains(host, ignoreCase = true) || matchesWildcard(host, it) }
    }

    private fun matchesWildcard(host: String, name: String): Boolean {
        val pattern = name.substringAfter("CN=").substringBefore(',')
        if (!pattern.startsWith("*.")) return false
        val suffix = pattern.substring(1)
        return host.length > suffix.length && host.endsWith(suffix, ignoreCase = true) &&
            host.indexOf('.') == host.length - suffix.length
    }
}
