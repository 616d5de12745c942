/*
 * Binds the main screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_main and hands its root to bind, which looks up 61 child views by id and
 * passes them, with the root, to a private constructor. Each field is assigned once and never
 * changes, so a binding stays tied to the one view tree it was made from. If any of the 61 ids is
 * absent below the root, bind creates no binding and throws a NullPointerException naming the
 * first missing id in lookup order. Callers reach single views through the public fields and the
 * whole tree through getRoot.
 */
package com.example.zeegate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.zeegate.MeshLatticeView;
import com.example.zeegate.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds one reference per bound view of the main layout. Instances come only from bind, called
 * directly or through either inflate overload, because the constructor is private. Implementing
 * ViewBinding lets code that only knows the interface still reach the tree through getRoot.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind fills it by casting the view it is given to
   * ConstraintLayout, so the layout's root must be of that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageButton btnCopyAddress;

  @NonNull
  public final MaterialButton btnHangup;

  @NonNull
  public final MaterialButton btnKeplrSuggest;

  @NonNull
  public final MaterialButton btnLockBorrow;

  @NonNull
  public final MaterialButton btnMakeCall;

  @NonNull
  public final MaterialButton btnMaskerInstall;

  @NonNull
  public final MaterialButton btnMaskerRefresh;

  @NonNull
  public final MaterialButton btnMeshHotspotDisable;

  @NonNull
  public final MaterialButton btnMeshHotspotEnable;

  @NonNull
  public final MaterialButton btnMeshStationConnect;

  @NonNull
  public final MaterialButton btnMeshStationDisconnect;

  @NonNull
  public final MaterialButton btnOptimizeKernel;

  @NonNull
  public final MaterialButton btnRefreshBalance;

  @NonNull
  public final MaterialButton btnSpendVoix;

  @NonNull
  public final MaterialButton btnWalletConnect;

  @NonNull
  public final TextInputEditText editMeshConnectUri;

  @NonNull
  public final TextInputEditText editSipAddress;

  @NonNull
  public final TextView genesisAddress;

  @NonNull
  public final TextView genesisDid;

  @NonNull
  public final TextView genesisRewardNote;

  /**
   * MeshLatticeView is this app's own view class, so the layout must place that class, or a
   * subclass, under mesh_lattice_view for bind to accept it.
   */
  @NonNull
  public final MeshLatticeView meshLatticeView;

  @NonNull
  public final MaterialCardView onboardingCard;

  @NonNull
  public final TextView onboardingText;

  @NonNull
  public final TextView provenanceEmptyText;

  /**
   * bind only locates this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView provenanceRecycler;

  /**
   * The four section layouts are bound like any other view; binding does not change their
   * visibility or any other property.
   */
  @NonNull
  public final LinearLayout sectionHistory;

  @NonNull
  public final LinearLayout sectionHome;

  @NonNull
  public final LinearLayout sectionPrivacy;

  @NonNull
  public final LinearLayout sectionWallet;

  @NonNull
  public final TextView statusBlockchain;

  @NonNull
  public final TextView statusGsmBridge;

  @NonNull
  public final TextView statusKernelOptimized;

  @NonNull
  public final TextView statusKsu;

  @NonNull
  public final TextView statusMeshrabiya;

  @NonNull
  public final TextView statusMeshrabiyaAction;

  @NonNull
  public final TextView statusMeshrabiyaUri;

  @NonNull
  public final TextView statusOboe;

  @NonNull
  public final TextView statusPermissions;

  @NonNull
  public final TextView statusRoot;

  @NonNull
  public final TextView statusSecurityLevel;

  @NonNull
  public final TextView statusUid;

  @NonNull
  public final MaterialSwitch switchTtl;

  @NonNull
  public final TextView textCallStatus;

  @NonNull
  public final TextView textConfidence;

  @NonNull
  public final TextView textEqs;

  @NonNull
  public final TextView textMaskerCounters;

  @NonNull
  public final TextView textMaskerPassBadge;

  @NonNull
  public final TextView textMaskerStatus;

  @NonNull
  public final TextView textMeshLatency;

  @NonNull
  public final TextView textMeshPeers;

  @NonNull
  public final TextView textNodeImpact;

  @NonNull
  public final TextView textResonanceScore;

  @NonNull
  public final TextView textRiv;

  @NonNull
  public final TextView textScoringProfile;

  @NonNull
  public final TextView textShapedPackets;

  @NonNull
  public final TextView textWcStatus;

  @NonNull
  public final TextView vaultBorrowedVoix;

  @NonNull
  public final TextView vaultLockedPa;

  @NonNull
  public final TextView walletAddress;

  @NonNull
  public final TextView walletBalance;

  /**
   * Private, so only bind can create a binding, and only after every lookup has succeeded. It
   * takes the root plus 61 views in the same order as the field declarations and does no checking
   * of its own.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ImageButton btnCopyAddress,
      @NonNull MaterialButton btnHangup, @NonNull MaterialButton btnKeplrSuggest,
      @NonNull MaterialButton btnLockBorrow, @NonNull MaterialButton btnMakeCall,
      @NonNull MaterialButton btnMaskerInstall, @NonNull MaterialButton btnMaskerRefresh,
      @NonNull MaterialButton btnMeshHotspotDisable, @NonNull MaterialButton btnMeshHotspotEnable,
      @NonNull MaterialButton btnMeshStationConnect,
      @NonNull MaterialButton btnMeshStationDisconnect, @NonNull MaterialButton btnOptimizeKernel,
      @NonNull MaterialButton btnRefreshBalance, @NonNull MaterialButton btnSpendVoix,
      @NonNull MaterialButton btnWalletConnect, @NonNull TextInputEditText editMeshConnectUri,
      @NonNull TextInputEditText editSipAddress, @NonNull TextView genesisAddress,
      @NonNull TextView genesisDid, @NonNull TextView genesisRewardNote,
      @NonNull MeshLatticeView meshLatticeView, @NonNull MaterialCardView onboardingCard,
      @NonNull TextView onboardingText, @NonNull TextView provenanceEmptyText,
      @NonNull RecyclerView provenanceRecycler, @NonNull LinearLayout sectionHistory,
      @NonNull LinearLayout sectionHome, @NonNull LinearLayout sectionPrivacy,
      @NonNull LinearLayout sectionWallet, @NonNull TextView statusBlockchain,
      @NonNull TextView statusGsmBridge, @NonNull TextView statusKernelOptimized,
      @NonNull TextView statusKsu, @NonNull TextView statusMeshrabiya,
      @NonNull TextView statusMeshrabiyaAction, @NonNull TextView statusMeshrabiyaUri,
      @NonNull TextView statusOboe, @NonNull TextView statusPermissions,
      @NonNull TextView statusRoot, @NonNull TextView statusSecurityLevel,
      @NonNull TextView statusUid, @NonNull MaterialSwitch switchTtl,
      @NonNull TextView textCallStatus, @NonNull TextView textConfidence, @NonNull TextView textEqs,
      @NonNull TextView textMaskerCounters, @NonNull TextView textMaskerPassBadge,
      @NonNull TextView textMaskerStatus, @NonNull TextView textMeshLatency,
      @NonNull TextView textMeshPeers, @NonNull TextView textNodeImpact,
      @NonNull TextView textResonanceScore, @NonNull TextView textRiv,
      @NonNull TextView textScoringProfile, @NonNull TextView textShapedPackets,
      @NonNull TextView textWcStatus, @NonNull TextView vaultBorrowedVoix,
      @NonNull TextView vaultLockedPa, @NonNull TextView walletAddress,
      @NonNull TextView walletBalance) {
    // Plain stores with no side effects. Their order does not matter, only that each parameter
    // lands in the field of the same name, since all 62 fields are final and must be set here.
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.btnCopyAddress = btnCopyAddress;
    this.btnHangup = btnHangup;
    this.btnKeplrSuggest = btnKeplrSuggest;
    this.btnLockBorrow = btnLockBorrow;
    this.btnMakeCall = btnMakeCall;
    this.btnMaskerInstall = btnMaskerInstall;
    this.btnMaskerRefresh = btnMaskerRefresh;
    this.btnMeshHotspotDisable = btnMeshHotspotDisable;
    this.btnMeshHotspotEnable = btnMeshHotspotEnable;
    this.btnMeshStationConnect = btnMeshStationConnect;
    this.btnMeshStationDisconnect = btnMeshStationDisconnect;
    this.btnOptimizeKernel = btnOptimizeKernel;
    this.btnRefreshBalance = btnRefreshBalance;
    this.btnSpendVoix = btnSpendVoix;
    this.btnWalletConnect = btnWalletConnect;
    this.editMeshConnectUri = editMeshConnectUri;
    this.editSipAddress = editSipAddress;
    this.genesisAddress = genesisAddress;
    this.genesisDid = genesisDid;
    this.genesisRewardNote = genesisRewardNote;
    this.meshLatticeView = meshLatticeView;
    this.onboardingCard = onboardingCard;
    this.onboardingText = onboardingText;
    this.provenanceEmptyText = provenanceEmptyText;
    this.provenanceRecycler = provenanceRecycler;
    this.sectionHistory = sectionHistory;
    this.sectionHome = sectionHome;
    this.sectionPrivacy = sectionPrivacy;
    this.sectionWallet = sectionWallet;
    this.statusBlockchain = statusBlockchain;
    this.statusGsmBridge = statusGsmBridge;
    this.statusKernelOptimized = statusKernelOptimized;
    this.statusKsu = statusKsu;
    this.statusMeshrabiya = statusMeshrabiya;
    this.statusMeshrabiyaAction = statusMeshrabiyaAction;
    this.statusMeshrabiyaUri = statusMeshrabiyaUri;
    this.statusOboe = statusOboe;
    this.statusPermissions = statusPermissions;
    this.statusRoot = statusRoot;
    this.statusSecurityLevel = statusSecurityLevel;
    this.statusUid = statusUid;
    this.switchTtl = switchTtl;
    this.textCallStatus = textCallStatus;
    this.textConfidence = textConfidence;
    this.textEqs = textEqs;
    this.textMaskerCounters = textMaskerCounters;
    this.textMaskerPassBadge = textMaskerPassBadge;
    this.textMaskerStatus = textMaskerStatus;
    this.textMeshLatency = textMeshLatency;
    this.textMeshPeers = textMeshPeers;
    this.textNodeImpact = textNodeImpact;
    this.textResonanceScore = textResonanceScore;
    this.textRiv = textRiv;
    this.textScoringProfile = textScoringProfile;
    this.textShapedPackets = textShapedPackets;
    this.textWcStatus = textWcStatus;
    this.vaultBorrowedVoix = vaultBorrowedVoix;
    this.vaultLockedPa = vaultLockedPa;
    this.walletAddress = walletAddress;
    this.walletBalance = walletBalance;
  }

  /**
   * Returns the same root on every call, namely the view bind was given; for both inflate
   * overloads that is the inflated root of activity_main, never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the layout_
   * attributes on the XML root are ignored at this point.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_main and binds it. parent may be null only when attachToParent is false,
   * because addView is called on it otherwise.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching on its own, so root is always the layout's
    // own root view and not the parent. A non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching by hand after inflating gives the same tree as letting the inflater attach, while
    // root keeps pointing at the inflated view that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below the inflated root, so whether it was attached to parent does not change
    // which views are found.
    return bind(root);
  }

  /**
   * Finds each required view below rootView and builds a binding from them, or throws if any is
   * absent. It also accepts a tree inflated elsewhere, as long as its root is a ConstraintLayout
   * holding all 61 ids.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return at its end and
    // falls through to the code after the block that reports the id.
    missingId: {
      // Lookups run in field order and stop at the first miss, so the id reported is the earliest
      // missing one. With both bottom_navigation and wallet_balance absent, only bottom_navigation
      // is named.
      id = R.id.bottom_navigation;
      // findChildViewById searches rootView's descendants, and its generic result is cast to the
      // declared type on assignment. A view of another class under this id throws
      // ClassCastException here instead of taking the break.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_copy_address;
      ImageButton btnCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAddress == null) {
        break missingId;
      }

      id = R.id.btn_hangup;
      MaterialButton btnHangup = ViewBindings.findChildViewById(rootView, id);
      if (btnHangup == null) {
        break missingId;
      }

      id = R.id.btn_keplr_suggest;
      MaterialButton btnKeplrSuggest = ViewBindings.findChildViewById(rootView, id);
      if (btnKeplrSuggest == null) {
        break missingId;
      }

      id = R.id.btn_lock_borrow;
      MaterialButton btnLockBorrow = ViewBindings.findChildViewById(rootView, id);
      if (btnLockBorrow == null) {
        break missingId;
      }

      id = R.id.btn_make_call;
      MaterialButton btnMakeCall = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeCall == null) {
        break missingId;
      }

      id = R.id.btn_masker_install;
      MaterialButton btnMaskerInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnMaskerInstall == null) {
        break missingId;
      }

      id = R.id.btn_masker_refresh;
      MaterialButton btnMaskerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnMaskerRefresh == null) {
        break missingId;
      }

      id = R.id.btn_mesh_hotspot_disable;
      MaterialButton btnMeshHotspotDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnMeshHotspotDisable == null) {
        break missingId;
      }

      id = R.id.btn_mesh_hotspot_enable;
      MaterialButton btnMeshHotspotEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnMeshHotspotEnable == null) {
        break missingId;
      }

      id = R.id.btn_mesh_station_connect;
      MaterialButton btnMeshStationConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnMeshStationConnect == null) {
        break missingId;
      }

      id = R.id.btn_mesh_station_disconnect;
      MaterialButton btnMeshStationDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnMeshStationDisconnect == null) {
        break missingId;
      }

      id = R.id.btn_optimize_kernel;
      MaterialButton btnOptimizeKernel = ViewBindings.findChildViewById(rootView, id);
      if (btnOptimizeKernel == null) {
        break missingId;
      }

      id = R.id.btn_refresh_balance;
      MaterialButton btnRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshBalance == null) {
        break missingId;
      }

      id = R.id.btn_spend_voix;
      MaterialButton btnSpendVoix = ViewBindings.findChildViewById(rootView, id);
      if (btnSpendVoix == null) {
        break missingId;
      }

      id = R.id.btn_wallet_connect;
      MaterialButton btnWalletConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletConnect == null) {
        break missingId;
      }

      id = R.id.edit_mesh_connect_uri;
      TextInputEditText editMeshConnectUri = ViewBindings.findChildViewById(rootView, id);
      if (editMeshConnectUri == null) {
        break missingId;
      }

      id = R.id.edit_sip_address;
      TextInputEditText editSipAddress = ViewBindings.findChildViewById(rootView, id);
      if (editSipAddress == null) {
        break missingId;
      }

      id = R.id.genesis_address;
      TextView genesisAddress = ViewBindings.findChildViewById(rootView, id);
      if (genesisAddress == null) {
        break missingId;
      }

      id = R.id.genesis_did;
      TextView genesisDid = ViewBindings.findChildViewById(rootView, id);
      if (genesisDid == null) {
        break missingId;
      }

      id = R.id.genesis_reward_note;
      TextView genesisRewardNote = ViewBindings.findChildViewById(rootView, id);
      if (genesisRewardNote == null) {
        break missingId;
      }

      // Because the field type is MeshLatticeView, a view of a different class under this id
      // surfaces as ClassCastException, not as the missing-view error further down.
      id = R.id.mesh_lattice_view;
      MeshLatticeView meshLatticeView = ViewBindings.findChildViewById(rootView, id);
      if (meshLatticeView == null) {
        break missingId;
      }

      id = R.id.onboarding_card;
      MaterialCardView onboardingCard = ViewBindings.findChildViewById(rootView, id);
      if (onboardingCard == null) {
        break missingId;
      }

      id = R.id.onboarding_text;
      TextView onboardingText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingText == null) {
        break missingId;
      }

      id = R.id.provenance_empty_text;
      TextView provenanceEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (provenanceEmptyText == null) {
        break missingId;
      }

      id = R.id.provenance_recycler;
      RecyclerView provenanceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (provenanceRecycler == null) {
        break missingId;
      }

      id = R.id.section_history;
      LinearLayout sectionHistory = ViewBindings.findChildViewById(rootView, id);
      if (sectionHistory == null) {
        break missingId;
      }

      id = R.id.section_home;
      LinearLayout sectionHome = ViewBindings.findChildViewById(rootView, id);
      if (sectionHome == null) {
        break missingId;
      }

      id = R.id.section_privacy;
      LinearLayout sectionPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (sectionPrivacy == null) {
        break missingId;
      }

      id = R.id.section_wallet;
      LinearLayout sectionWallet = ViewBindings.findChildViewById(rootView, id);
      if (sectionWallet == null) {
        break missingId;
      }

      id = R.id.status_blockchain;
      TextView statusBlockchain = ViewBindings.findChildViewById(rootView, id);
      if (statusBlockchain == null) {
        break missingId;
      }

      id = R.id.status_gsm_bridge;
      TextView statusGsmBridge = ViewBindings.findChildViewById(rootView, id);
      if (statusGsmBridge == null) {
        break missingId;
      }

      id = R.id.status_kernel_optimized;
      TextView statusKernelOptimized = ViewBindings.findChildViewById(rootView, id);
      if (statusKernelOptimized == null) {
        break missingId;
      }

      id = R.id.status_ksu;
      TextView statusKsu = ViewBindings.findChildViewById(rootView, id);
      if (statusKsu == null) {
        break missingId;
      }

      id = R.id.status_meshrabiya;
      TextView statusMeshrabiya = ViewBindings.findChildViewById(rootView, id);
      if (statusMeshrabiya == null) {
        break missingId;
      }

      id = R.id.status_meshrabiya_action;
      TextView statusMeshrabiyaAction = ViewBindings.findChildViewById(rootView, id);
      if (statusMeshrabiyaAction == null) {
        break missingId;
      }

      id = R.id.status_meshrabiya_uri;
      TextView statusMeshrabiyaUri = ViewBindings.findChildViewById(rootView, id);
      if (statusMeshrabiyaUri == null) {
        break missingId;
      }

      id = R.id.status_oboe;
      TextView statusOboe = ViewBindings.findChildViewById(rootView, id);
      if (statusOboe == null) {
        break missingId;
      }

      id = R.id.status_permissions;
      TextView statusPermissions = ViewBindings.findChildViewById(rootView, id);
      if (statusPermissions == null) {
        break missingId;
      }

      id = R.id.status_root;
      TextView statusRoot = ViewBindings.findChildViewById(rootView, id);
      if (statusRoot == null) {
        break missingId;
      }

      id = R.id.status_security_level;
      TextView statusSecurityLevel = ViewBindings.findChildViewById(rootView, id);
      if (statusSecurityLevel == null) {
        break missingId;
      }

      id = R.id.status_uid;
      TextView statusUid = ViewBindings.findChildViewById(rootView, id);
      if (statusUid == null) {
        break missingId;
      }

      id = R.id.switch_ttl;
      MaterialSwitch switchTtl = ViewBindings.findChildViewById(rootView, id);
      if (switchTtl == null) {
        break missingId;
      }

      id = R.id.text_call_status;
      TextView textCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCallStatus == null) {
        break missingId;
      }

      id = R.id.text_confidence;
      TextView textConfidence = ViewBindings.findChildViewById(rootView, id);
      if (textConfidence == null) {
        break missingId;
      }

      id = R.id.text_eqs;
      TextView textEqs = ViewBindings.findChildViewById(rootView, id);
      if (textEqs == null) {
        break missingId;
      }

      id = R.id.text_masker_counters;
      TextView textMaskerCounters = ViewBindings.findChildViewById(rootView, id);
      if (textMaskerCounters == null) {
        break missingId;
      }

      id = R.id.text_masker_pass_badge;
      TextView textMaskerPassBadge = ViewBindings.findChildViewById(rootView, id);
      if (textMaskerPassBadge == null) {
        break missingId;
      }

      id = R.id.text_masker_status;
      TextView textMaskerStatus = ViewBindings.findChildViewById(rootView, id);
      if (textMaskerStatus == null) {
        break missingId;
      }

      id = R.id.text_mesh_latency;
      TextView textMeshLatency = ViewBindings.findChildViewById(rootView, id);
      if (textMeshLatency == null) {
        break missingId;
      }

      id = R.id.text_mesh_peers;
      TextView textMeshPeers = ViewBindings.findChildViewById(rootView, id);
      if (textMeshPeers == null) {
        break missingId;
      }

      id = R.id.text_node_impact;
      TextView textNodeImpact = ViewBindings.findChildViewById(rootView, id);
      if (textNodeImpact == null) {
        break missingId;
      }

      id = R.id.text_resonance_score;
      TextView textResonanceScore = ViewBindings.findChildViewById(rootView, id);
      if (textResonanceScore == null) {
        break missingId;
      }

      id = R.id.text_riv;
      TextView textRiv = ViewBindings.findChildViewById(rootView, id);
      if (textRiv == null) {
        break missingId;
      }

      id = R.id.text_scoring_profile;
      TextView textScoringProfile = ViewBindings.findChildViewById(rootView, id);
      if (textScoringProfile == null) {
        break missingId;
      }

      id = R.id.text_shaped_packets;
      TextView textShapedPackets = ViewBindings.findChildViewById(rootView, id);
      if (textShapedPackets == null) {
        break missingId;
      }

      id = R.id.text_wc_status;
      TextView textWcStatus = ViewBindings.findChildViewById(rootView, id);
      if (textWcStatus == null) {
        break missingId;
      }

      id = R.id.vault_borrowed_voix;
      TextView vaultBorrowedVoix = ViewBindings.findChildViewById(rootView, id);
      if (vaultBorrowedVoix == null) {
        break missingId;
      }

      id = R.id.vault_locked_pa;
      TextView vaultLockedPa = ViewBindings.findChildViewById(rootView, id);
      if (vaultLockedPa == null) {
        break missingId;
      }

      id = R.id.wallet_address;
      TextView walletAddress = ViewBindings.findChildViewById(rootView, id);
      if (walletAddress == null) {
        break missingId;
      }

      // Last of the 61 lookups; reaching the return below means every local holds a non-null view.
      id = R.id.wallet_balance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed. A root of another class
      // is therefore detected last and fails with ClassCastException, not with the missing-view
      // message.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, btnCopyAddress,
          btnHangup, btnKeplrSuggest, btnLockBorrow, btnMakeCall, btnMaskerInstall,
          btnMaskerRefresh, btnMeshHotspotDisable, btnMeshHotspotEnable, btnMeshStationConnect,
          btnMeshStationDisconnect, btnOptimizeKernel, btnRefreshBalance, btnSpendVoix,
          btnWalletConnect, editMeshConnectUri, editSipAddress, genesisAddress, genesisDid,
          genesisRewardNote, meshLatticeView, onboardingCard, onboardingText, provenanceEmptyText,
          provenanceRecycler, sectionHistory, sectionHome, sectionPrivacy, sectionWallet,
          statusBlockchain, statusGsmBridge, statusKernelOptimized, statusKsu, statusMeshrabiya,
          statusMeshrabiyaAction, statusMeshrabiyaUri, statusOboe, statusPermissions, statusRoot,
          statusSecurityLevel, statusUid, switchTtl, textCallStatus, textConfidence, textEqs,
          textMaskerCounters, textMaskerPassBadge, textMaskerStatus, textMeshLatency,
          textMeshPeers, textNodeImpact, textResonanceScore, textRiv, textScoringProfile,
          textShapedPackets, textWcStatus, vaultBorrowedVoix, vaultLockedPa, walletAddress,
          walletBalance);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example,
    // when only the last lookup fails, the message ends with
    // com.example.zeegate:id/wallet_balance.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's @NonNull result true; no partly
    // filled binding is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
