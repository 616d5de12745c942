/*
 * Holds the paHash and paTimestamp text views of one provenance item card whose root is a
 * MaterialCardView. An instance is created through inflate, which passes the new tree to bind, or
 * through bind directly. bind either fills both fields or throws.
 */
package com.example.zeegate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.zeegate.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemProvenanceBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final TextView paHash;
    public final TextView paTimestamp;

    private ItemProvenanceBinding(MaterialCardView rootView, TextView paHash, TextView paTimestamp) {
        this.rootView = rootView;
        this.paHash = paHash;
        this.paTimestamp = paTimestamp;
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    public static ItemProvenanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach; only the explicit addView attaches, so attachToParent
     * true with a null parent throws NullPointerException.
     */
    public static ItemProvenanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_provenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * paHash is looked up before paTimestamp, so when both are missing the message names pa_hash.
     * The root must be a MaterialCardView or the cast throws ClassCastException.
     */
    public static ItemProvenanceBinding bind(View rootView) {
        int id = R.id.pa_hash;
        TextView paHash = ViewBindings.findChildViewById(rootView, id);
        if (paHash != null) {
            id = R.id.pa_timestamp;
            TextView paTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (paTimestamp != null) {
                return new ItemProvenanceBinding((MaterialCardView) rootView, paHash, paTimestamp);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
