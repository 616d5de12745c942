/*
 * Wraps an inflated setup-wizard layout and keeps direct references to its eight required child
 * views, so callers read fields instead of repeating lookups. A caller either uses inflate, which
 * builds the tree and hands it to bind, or calls bind on a tree it already has. bind finds each
 * view by resource ID in a fixed order and builds the object only when every lookup succeeds.
 * Otherwise it throws NullPointerException. The constructor is private, so bind is the only way to
 * create an instance.
 */
package com.example.zeegate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.zeegate.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivitySetupWizardBinding implements ViewBinding {
    public final MaterialButton btnNextStep;
    public final ProgressBar setupProgress;
    public final TextView setupStatusText;
    /**
     * Root of the layout, cast from the view given to bind, so a root of another type fails with
     * ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final MaterialCardView stepCard;
    public final TextView stepDescription;
    public final ImageView stepIcon;
    public final TextView stepTitle;
    public final TextView wizardTitle;

    private ActivitySetupWizardBinding(ConstraintLayout rootView, MaterialButton btnNextStep, ProgressBar setupProgress, TextView setupStatusText, MaterialCardView stepCard, TextView stepDescription, ImageView stepIcon, TextView stepTitle, TextView wizardTitle) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.setupProgress = setupProgress;
        this.setupStatusText = setupStatusText;
        this.stepCard = stepCard;
        this.stepDescription = stepDescription;
        this.stepIcon = stepIcon;
        this.stepTitle = stepTitle;
        this.wizardTitle = wizardTitle;
    }

    /**
     * Returns the same root view that bind received, the top of the tree the fields point into.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so layout parameters on the XML root are not resolved against any
     * container.
     */
    public static ActivitySetupWizardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetupWizardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching happens only through the explicit
        // addView, so with attachToParent true a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_setup_wizard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the button, progress bar, status text, card, description, icon, step title and wizard
     * title in that order. The nested ifs mean the constructor never receives a null field.
     * findChildViewById searches the descendants of rootView, not rootView itself.
     */
    public static ActivitySetupWizardBinding bind(View rootView) {
        int id = R.id.btn_next_step;
        MaterialButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
        if (btnNextStep != null) {
            id = R.id.setup_progress;
            ProgressBar setupProgress = ViewBindings.findChildViewById(rootView, id);
            if (setupProgress != null) {
                id = R.id.setup_status_text;
                TextView setupStatusText = ViewBindings.findChildViewById(rootView, id);
                if (setupStatusText != null) {
                    id = R.id.step_card;
                    MaterialCardView stepCard = ViewBindings.findChildViewById(rootView, id);
                    if (stepCard != null) {
                        id = R.id.step_description;
                        TextView stepDescription = ViewBindings.findChildViewById(rootView, id);
                        if (stepDescription != null) {
                            id = R.id.step_icon;
                            ImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
                            if (stepIcon != null) {
                                id = R.id.step_title;
                                TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
                                if (stepTitle != null) {
                                    id = R.id.wizard_title;
                                    TextView wizardTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (wizardTitle != null) {
                                        return new ActivitySetupWizardBinding((ConstraintLayout) rootView, btnNextStep, setupProgress, setupStatusText, stepCard, stepDescription, stepIcon, stepTitle, wizardTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each lookup stores its ID first, so id holds the first ID whose lookup returned null.
        // The message names that view, and later views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time rather than later at field use. getResourceName gives the
        // package:type/entry form, for example com.example.zeegate:id/setup_progress when the
        // progress bar is the first view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
