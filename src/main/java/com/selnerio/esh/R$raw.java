/*
 * Maps seven raw resource names to int IDs 0x7f0e0000 through 0x7f0e0006, one per entry in name
 * order.
 */
package com.selnerio.esh;

public final class R$raw {
  public static final int imgview_diamond=0x7f0e0000;
  public static final int imgview_heart=0x7f0e0001;
  public static final int imgview_hexagon=0x7f0e0002;
  public static final int imgview_octogon=0x7f0e0003;
  public static final int imgview_pentagon=0x7f0e0004;
  public static final int imgview_star=0x7f0e0005;
  public static final int newworkorder=0x7f0e0006;
}
