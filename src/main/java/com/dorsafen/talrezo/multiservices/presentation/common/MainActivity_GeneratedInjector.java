/*
 * Declares the single entry point that fills a MainActivity's injected fields.
 */
package com.dorsafen.talrezo.multiservices.presentation.common;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
