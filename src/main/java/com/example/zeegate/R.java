package com.example.zeegate;

public final class R {
    private R() {
    }

    public static final class id {
        public static int text_riv = 2131296780;
        public static int text_eqs = 2131296769;
        public static int onboarding_card = 2131296611;
        public static int onboarding_text = 2131296612;
        public static int btn_make_call = 2131296361;
        public static int nav_history = 2131296586;
        public static int status_kernel_optimized = 2131296726;
        public static int btn_copy_address = 2131296357;
        public static int status_oboe = 2131296731;
        public static int wallet_balance = 2131296823;
        public static int genesis_did = 2131296481;
        public static int status_permissions = 2131296732;
        public static int text_confidence = 2131296768;
        public static int status_meshrabiya_uri = 2131296730;
        public static int status_root = 2131296733;
        public static int text_mesh_latency = 2131296776;
        public static int status_gsm_bridge = 2131296725;
        public static int mesh_lattice_view = 2131296551;
        public static int nav_home = 2131296587;
        public static int nav_privacy = 2131296588;
        public static int status_meshrabiya_action = 2131296729;
        public static int status_blockchain = 2131296724;
        public static int status_meshrabiya = 2131296728;
        public static int step_icon = 2131296738;
        public static int edit_mesh_connect_uri = 2131296447;
        public static int text_masker_counters = 2131296773;
        public static int text_masker_pass_badge = 2131296774;
        public static int text_node_impact = 2131296778;
        public static int wizard_title = 2131296829;
        public static int vault_locked_pa = 2131296812;
        public static int wallet_address = 2131296822;
        public static int btn_mesh_station_connect = 2131296366;
        public static int btn_refresh_balance = 2131296370;
        public static int bottom_navigation = 2131296352;
        public static int section_privacy = 2131296684;
        public static int btn_spend_voix = 2131296371;
        public static int btn_mesh_station_disconnect = 2131296367;
        public static int switch_ttl = 2131296745;
        public static int step_title = 2131296739;
        public static int btn_lock_borrow = 2131296360;
        public static int text_shaped_packets = 2131296782;
        public static int btn_mesh_hotspot_enable = 2131296365;
        public static int vault_borrowed_voix = 2131296811;
        public static int genesis_reward_note = 2131296482;
        public static int provenance_recycler = 2131296650;
        public static int btn_wallet_connect = 2131296372;
        public static int btn_masker_install = 2131296362;
        public static int btn_next_step = 2131296368;
        public static int btn_mesh_hotspot_disable = 2131296364;
        public static int status_ksu = 2131296727;
        public static int text_mesh_peers = 2131296777;
        public static int edit_sip_address = 2131296449;
        public static int btn_hangup = 2131296358;
        public static int setup_progress = 2131296689;
        public static int section_home = 2131296683;
        public static int btn_masker_refresh = 2131296363;
        public static int section_history = 2131296682;
        public static int status_security_level = 2131296734;
        public static int step_card = 2131296736;
        public static int setup_status_text = 2131296690;
        public static int section_wallet = 2131296685;
        public static int status_uid = 2131296735;
        public static int step_description = 2131296737;
        public static int text_scoring_profile = 2131296781;
        public static int text_resonance_score = 2131296779;
        public static int genesis_address = 2131296480;
        public static int pa_timestamp = 2131296631;
        public static int text_masker_status = 2131296775;
        public static int text_call_status = 2131296767;
        public static int pa_hash = 2131296630;
        public static int btn_optimize_kernel = 2131296369;
        public static int provenance_empty_text = 2131296649;
        public static int text_wc_status = 2131296783;
        public static int btn_keplr_suggest = 2131296359;
        public static int nav_wallet = 2131296589;

        private id() {
        }
    }

    public static final class string {
        public static int mesh_hotspot_disable = 2131820722;
        public static int provenance_empty_text = 2131820822;
        public static int biometric_subtitle = 2131820579;
        public static int root_fail = 2131820830;
        public static int perm_fail = 2131820820;
        public static int asset_balance_label = 2131820574;
        public static int call_status_active = 2131820604;
        public static int uid_ok = 2131820850;
        public static int masker_device_pass_bpf = 2131820683;
        public static int mesh_station_on_fail = 2131820738;
        public static int mesh_peers_online = 2131820731;
        public static int mesh_action_need_wifi_perm = 2131820719;
        public static int masker_device_pass_blocked = 2131820682;
        public static int wallet_address_label = 2131820860;
        public static int biometric_negative_button = 2131820576;
        public static int onboarding_ksu_title = 2131820810;
        public static int masker_ttl_toggle = 2131820695;
        public static int locked_pa_label = 2131820662;
        public static int borrowed_voix_label = 2131820582;
        public static int mesh_hotspot_off_ok = 2131820725;
        public static int mesh_station_off_ok = 2131820737;
        public static int masker_refresh_btn = 2131820689;
        public static int masker_anonymity_high = 2131820679;
        public static int meshrabiya_ready = 2131820742;
        public static int setup_complete = 2131820837;
        public static int node_identity_title = 2131820807;
        public static int biometric_title = 2131820580;
        public static int biometric_description = 2131820575;
        public static int app_name = 2131820572;
        public static int meshrabiya_uri_none = 2131820744;
        public static int uid_fail = 2131820849;
        public static int hardware_security_label = 2131820655;
        public static int mesh_action_busy = 2131820718;
        public static int mesh_hotspot_on_fail = 2131820726;
        public static int mesh_latency_label = 2131820728;
        public static int hardware_secured_strongbox = 2131820653;
        public static int masker_shaped_packets = 2131820690;
        public static int masker_install_ok = 2131820687;
        public static int provenance_feed_title = 2131820823;
        public static int reward_wallet_did = 2131820825;
        public static int hardware_secured_tee = 2131820654;
        public static int meshrabiya_not_ready = 2131820741;
        public static int masker_install_btn = 2131820685;
        public static int meshrabiya_uri_line = 2131820743;
        public static int masker_counters_empty = 2131820680;
        public static int oboe_format = 2131820808;
        public static int masker_counters_line = 2131820681;
        public static int status_format = 2131820848;
        public static int onboarding_ksu_text = 2131820809;
        public static int mesh_latency_unknown = 2131820729;
        public static int ksu_fail = 2131820660;
        public static int mesh_peers_online_zero = 2131820732;
        public static int mesh_hotspot_enable = 2131820723;
        public static int call_status_calling = 2131820605;
        public static int mesh_station_bad_uri = 2131820733;
        public static int perm_ok = 2131820821;
        public static int vault_description = 2131820858;
        public static int mesh_map_title = 2131820730;
        public static int mesh_connect_uri_hint = 2131820721;
        public static int reward_wallet_did_loading = 2131820826;
        public static int mesh_hotspot_on_ok = 2131820727;
        public static int reward_wallet_address = 2131820824;
        public static int reward_wallet_missing = 2131820828;
        public static int dialer_title = 2131820631;
        public static int setup_step_1_title = 2131820839;
        public static int call_status_idle = 2131820606;
        public static int masker_ebpf_toggle = 2131820684;
        public static int setup_wizard_title = 2131820844;
        public static int setup_step_2_desc = 2131820840;
        public static int setup_step_2_title = 2131820841;
        public static int masker_need_root = 2131820688;
        public static int vault_title = 2131820859;
        public static int masker_title = 2131820694;
        public static int mesh_action_not_ready = 2131820720;
        public static int reward_wallet_lab_note = 2131820827;
        public static int mesh_hotspot_off_fail = 2131820724;
        public static int mesh_station_on_ok = 2131820739;
        public static int mesh_station_disconnect = 2131820735;
        public static int blockchain_format = 2131820581;
        public static int btn_finish_setup = 2131820590;
        public static int setup_step_1_desc = 2131820838;
        public static int hint_sip_address = 2131820657;
        public static int onboarding_uid_text = 2131820813;
        public static int onboarding_root_title = 2131820812;
        public static int btn_copy_address = 2131820589;
        public static int root_ok = 2131820831;
        public static int setup_step_3_desc = 2131820842;
        public static int hardware_secured_none = 2131820652;
        public static int setup_step_3_title = 2131820843;
        public static int masker_status_line = 2131820693;
        public static int masker_install_fail = 2131820686;
        public static int mesh_station_off_fail = 2131820736;
        public static int reward_wallet_prod_note = 2131820829;
        public static int ksu_ok = 2131820661;
        public static int onboarding_uid_title = 2131820814;
        public static int btn_next = 2131820595;
        public static int masker_shaped_packets_zero = 2131820691;
        public static int btn_refresh_balance = 2131820596;
        public static int onboarding_root_text = 2131820811;
        public static int mesh_status_secure = 2131820740;
        public static int btn_make_call = 2131820594;
        public static int btn_lock_borrow = 2131820593;
        public static int btn_generate_keys = 2131820591;
        public static int btn_hangup = 2131820592;
        public static int masker_status_checking = 2131820692;
        public static int mesh_station_connect = 2131820734;
        public static int gsm_bridge_started = 2131820861;
        public static int provenance_failed = 2131820862;

        private string() {
        }
    }

    public static final class layout {
        public static int item_provenance = 2131492911;
        public static int activity_setup_wizard = 2131492893;
        public static int activity_main = 2131492892;

        private layout() {
        }
    }

    public static final class drawable {
        public static int badge_background = 2131230841;
        public static int ic_launcher_background = 2131230888;
        public static int ic_launcher_foreground = 2131230889;

        private drawable() {
        }
    }

    public static final class color {
        public static int security_none = 2131100400;
        public static int vortex_core = 2131100415;
        public static int vortex_outer = 2131100418;
        public static int vortex_inner = 2131100417;
        public static int accent_neon_purple = 2131099676;
        public static int text_main = 2131100410;
        public static int security_tee = 2131100402;
        public static int text_muted = 2131100411;
        public static int vortex_background = 2131100414;
        public static int bg_dark = 2131099683;
        public static int accent_neon_green = 2131099675;
        public static int black = 2131099685;
        public static int wallet_accent = 2131100420;
        public static int card_dark = 2131099696;
        public static int security_strongbox = 2131100401;
        public static int vortex_shadow = 2131100419;
        public static int white = 2131100421;
        public static int vortex_glow = 2131100416;
        public static int selector_nav_colors = 2131100403;

        private color() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    public static final class style {
        public static int Theme_ZeeGate = 2131886705;
        public static int Widget_App_BottomNavigationView = 2131886820;

        private style() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }
}
