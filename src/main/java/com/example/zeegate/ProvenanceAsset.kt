/*
 * Holds one provenance record: a hash and its timestamp, both strings.
 */
package com.example.zeegate

data class ProvenanceAsset(val hash: String, val timestamp: String)
