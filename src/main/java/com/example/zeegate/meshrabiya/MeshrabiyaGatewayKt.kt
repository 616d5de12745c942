@file:JvmName("MeshrabiyaGatewayKt")

package com.example.zeegate.meshrabiya

import android.content.Context

import androidx.datastore.preferences.preferencesDataStore

/**
 * A top-level delegate keeps one DataStore instance for this file process-wide.
 */
internal val Context.meshrabiyaDataStore by preferencesDataStore(name = "zeegate_meshr_settings")
