package com.game.princejump;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
