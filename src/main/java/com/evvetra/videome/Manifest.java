package com.evvetra.videome;

public final class Manifest {
  public static final class permission {
    /**
     * The permission name is scoped by the com.evvetra.videome package prefix.
     */
    public static final String C2D_MESSAGE = "com.evvetra.videome.permission.C2D_MESSAGE";
  }
}
