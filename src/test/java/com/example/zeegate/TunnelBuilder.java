package com.example.zeegate;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The host's part of VpnService.Builder, which Robolectric lacks: the String overloads (they need
 * Android's address parser) and a tunnel. It keeps what the builder received and hands out the
 * descriptor that a test gives.
 */
@Implements(VpnService.Builder.class)
public class TunnelBuilder {
  static final List<String> settings = new ArrayList<>();
  static ParcelFileDescriptor tunnel;
  static int established;

  @RealObject private VpnService.Builder builder;

  @Implementation
  protected VpnService.Builder addAddress(String address, int prefixLength) {
    settings.add("address " + address + "/" + prefixLength);
    return builder;
  }

  @Implementation
  protected VpnService.Builder addRoute(String address, int prefixLength) {
    settings.add("route " + address + "/" + prefixLength);
    return builder;
  }

  @Implementation
  protected VpnService.Builder addDnsServer(String address) {
    settings.add("dns " + address);
    return builder;
  }

  @Implementation
  protected VpnService.Builder setMtu(int mtu) {
    settings.add("mtu " + mtu);
    return builder;
  }

  @Implementation
  protected ParcelFileDescriptor establish() {
    established++;
    return tunnel;
  }
}
