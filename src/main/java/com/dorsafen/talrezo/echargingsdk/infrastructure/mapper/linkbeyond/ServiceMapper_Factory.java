/*
 * Builds ServiceMapper objects for Dagger from four collaborators: a ServiceNameMapper and a
 * ServiceMetadataMapper from the service and metadata subpackages, plus VariantMapper and
 * AvailabilityMapper from this package. Providers are only stored at construction. get() reads
 * each one and forwards the values to newInstance, which calls the ServiceMapper constructor.
 * AvailabilityMapper is also a dependency of LocationMapper, and CardMapper depends on
 * ServiceMapper, so CardMapper_Factory reaches AvailabilityMapper along two paths.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond;

import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata.ServiceMetadataMapper;
import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.service.ServiceNameMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceMapper_Factory implements Factory<ServiceMapper> {
  private final Provider<ServiceNameMapper> serviceNameMapperProvider;

  private final Provider<ServiceMetadataMapper> serviceMetadataMapperProvider;

  private final Provider<VariantMapper> variantMapperProvider;

  private final Provider<AvailabilityMapper> availabilityMapperProvider;

  public ServiceMapper_Factory(Provider<ServiceNameMapper> serviceNameMapperProvider,
      Provider<ServiceMetadataMapper> serviceMetadataMapperProvider,
      Provider<VariantMapper> variantMapperProvider,
      Provider<AvailabilityMapper> availabilityMapperProvider) {
    this.serviceNameMapperProvider = serviceNameMapperProvider;
    this.serviceMetadataMapperProvider = serviceMetadataMapperProvider;
    this.variantMapperProvider = variantMapperProvider;
    this.availabilityMapperProvider = availabilityMapperProvider;
  }

  @Override
  public ServiceMapper get() {
    // Providers are called in field order, name first and availability last. An exception from one
    // skips the rest, and no ServiceMapper is built.
    return newInstance(serviceNameMapperProvider.get(), serviceMetadataMapperProvider.get(), variantMapperProvider.get(), availabilityMapperProvider.get());
  }

  public static ServiceMapper_Factory create(
      Provider<ServiceNameMapper> serviceNameMapperProvider,
      Provider<ServiceMetadataMapper> serviceMetadataMapperProvider,
      Provider<VariantMapper> variantMapperProvider,
      Provider<AvailabilityMapper> availabilityMapperProvider) {
    return new ServiceMapper_Factory(serviceNameMapperProvider, serviceMetadataMapperProvider, variantMapperProvider, availabilityMapperProvider);
  }

  public static ServiceMapper newInstance(ServiceNameMapper serviceNameMapper,
      ServiceMetadataMapper serviceMetadataMapper, VariantMapper variantMapper,
      AvailabilityMapper availabilityMapper) {
    return new ServiceMapper(serviceNameMapper, serviceMetadataMapper, variantMapper, availabilityMapper);
  }
}
