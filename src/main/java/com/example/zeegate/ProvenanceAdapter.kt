/*
 * Shows a fixed list of ProvenanceAsset entries in a RecyclerView. It inflates an item_provenance
 * row and fills that row's hash and timestamp text from the asset at its position.
 */
package com.example.zeegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class ProvenanceAdapter(private val assets: List<ProvenanceAsset>) : 
    RecyclerView.Adapter<ProvenanceAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_provenance, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val asset = assets[position]
        holder.hashText.text = asset.hash
        holder.timestampText.text = asset.timestamp
    }

    override fun getItemCount(): Int = assets.size

    /**
     * Looks up the two TextViews once per inflated row, so rebinding can reuse them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val hashText: TextView = view.findViewById(R.id.pa_hash)
        val timestampText: TextView = view.findViewById(R.id.pa_timestamp)
    }
}
