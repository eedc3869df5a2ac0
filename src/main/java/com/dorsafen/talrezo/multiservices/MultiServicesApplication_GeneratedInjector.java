/*
 * Because this interface is installed in the singleton component, that component implements its
 * method. Hilt_MultiServicesApplication casts its component to this interface to inject the
 * application.
 */
package com.dorsafen.talrezo.multiservices;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets the singleton component inject the application.
 */
@OriginatingElement(topLevelClass = MultiServicesApplication.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MultiServicesApplication_GeneratedInjector {
  void injectMultiServicesApplication(MultiServicesApplication multiServicesApplication);
}
