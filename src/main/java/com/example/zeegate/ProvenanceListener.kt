/*
 * Callback that receives a newly generated provenance hash as a string.
 */
package com.example.zeegate

interface ProvenanceListener {
    fun onProvenanceGenerated(hash: String)
}
