/*
 * Declares the Dagger component tree that the Hilt Android runtime uses to inject this app: a
 * singleton root holding the app-wide modules, service and activity-retained children beneath it,
 * and then activity, view-model, fragment and view levels. Each level is a nested abstract class
 * whose annotation lists the modules installed at that level. A child joins its parent only when
 * the parent installs that child's builder module, whose @Binds method exposes the Dagger builder
 * under the matching Hilt builder type. Hilt's component managers reach those builders through the
 * entry-point interfaces each component implements, so a parent instance must exist before any
 * child can be built. The view-model key modules in the retained component and the view-model
 * binds modules in the view-model component must stay paired, one of each per ViewModel.
 */
package com.dorsafen.talrezo.multiservices;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.dorsafen.talrezo.analyticssdk.infrastructure.di.AnalyticsModule;
import com.dorsafen.talrezo.analyticssdk.infrastructure.di.RepositoryModule;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.di.ServerModule;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.di.SharedPreferencesProvidingModule;
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.CreateAccountViewModel_HiltModules;
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.login.LoginViewModel_HiltModules;
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail.RecoverEmailViewModel_HiltModules;
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.RecoverPasswordViewModel_HiltModules;
import com.dorsafen.talrezo.cooltrasdk.infrastructure.di.CooltraSdkModule;
import com.dorsafen.talrezo.cooltrasdk.presentation.di.CooltraUiModule;
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.history.HistoryViewModel_HiltModules;
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.map.MapViewModel_HiltModules;
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.OnboardingViewModel_HiltModules;
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.review.ScooterServiceReviewViewModel_HiltModules;
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough.WalkthroughViewModel_HiltModules;
import com.dorsafen.talrezo.coresdk.infrastructure.di.DatabaseModule;
import com.dorsafen.talrezo.coresdk.infrastructure.di.ParkingServerModule;
import com.dorsafen.talrezo.echargingsdk.infrastructure.di.InfrastructureModule;
import com.dorsafen.talrezo.echargingsdk.presentation.di.EChargingUiModule;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.ActivationViewModel_HiltModules;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction.ActiveServiceInstructionViewModel_HiltModules;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review.ActiveServiceReviewViewModel_HiltModules;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status.ActiveServiceStatusViewModel_HiltModules;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error.ErrorViewModel_HiltModules;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.StationInstructionsViewModel_HiltModules;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection.StationSelectionViewModel_HiltModules;
import com.dorsafen.talrezo.linksdk.infrastructure.di.LinkServerModule;
import com.dorsafen.talrezo.mapsdk.application.di.SetupModule;
import com.dorsafen.talrezo.mapsdk.presentation.ui.di.MapUiModule;
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search.MapSearchViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.di.AppBuildConfigModule;
import com.dorsafen.talrezo.multiservices.di.AppModule;
import com.dorsafen.talrezo.multiservices.di.DispatcherModule;
import com.dorsafen.talrezo.multiservices.di.InitializerEntryPoint;
import com.dorsafen.talrezo.multiservices.infrastructure.di.LinkBeyondSdkModule;
import com.dorsafen.talrezo.multiservices.infrastructure.di.VersioningModule;
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.AuthenticationSdkModule;
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.CommonServerModule;
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.ConvergenceServerModule;
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.CoreSdkModule;
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.LinkSdkModule;
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.NotificationsSdkModule;
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.ParkingSdkModule;
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.PreferencesSdkModule;
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.TrafficSdkModule;
import com.dorsafen.talrezo.multiservices.infrastructure.di.server.TransportsSdkModule;
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity_GeneratedInjector;
import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiModule;
import com.dorsafen.talrezo.multiservices.presentation.ui.about.AboutViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser.AddUserViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser.EditUserViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.account.AccountViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.balances.BalancesViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.benefits.BenefitsViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.consents.contract.ContractConsentViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.consents.location.LocationConsentViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.ConsumptionViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.ExtractsViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.extractdocument.ExtractDocumentViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.extractsfilter.ExtractsFilterViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.movementsfilter.MovementsFilterViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.consumption.ConsumptionMovementsViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.profile.ProfileMovementsViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.movementdetail.MovementDetailViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.discount.benefits.DiscountBenefitsViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.discount.collaborator.CollaboratorDiscountViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.homepage.HomePageViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.LandingPageViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.ServiceDetailsViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.maintenance.MaintenanceViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.MapFilterViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.electric.MapFilterElectricConfigurationViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.map.sos.SOSViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.TollCalculatorMapViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.payment.PaymentMethodProblemViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.permission.screen.PermissionsViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.permission.unavailable.PermissionsUnavailableViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.quickaccess.EditQuickAccessViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.reactivate.ReActivateServiceViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.ChangeEmailViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.confirmchangeemail.ConfirmChangeEmailViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changepassword.ChangePasswordViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.contracts.EditContractViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.ProfilesViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.nonpersonal.NonPersonalProfileViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.DigitalServicesViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.ServiceUsageRulesViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.ModalitiesViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.ModalityDetailViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule.ModalitySplitBillUsageDetailsViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.notifications.NotificationsConfigViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods.EditPaymentMethodViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.personalarea.PersonalAreaViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.phonenumbermanagement.PhoneNumberManagementViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.settings.SettingsViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.splash.SplashScreenViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.unauthorized.UnauthorizedViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.upsell.UpsellViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.initial.InitialWalkthroughViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.profile.ProfileWalkthroughViewModel_HiltModules;
import com.dorsafen.talrezo.multiservices.presentation.ui.web.WebViewModel_HiltModules;
import com.dorsafen.talrezo.notificationssdk.application.di.PushNotificationManagerModule;
import com.dorsafen.talrezo.notificationssdk.application.firebase.VVFirebaseService_GeneratedInjector;
import com.dorsafen.talrezo.parkingsdk.infrastructure.di.ParkingModule;
import com.dorsafen.talrezo.parkingsdk.infrastructure.work.worker.WorkerFactoryEntryPoint;
import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingUiModule;
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver_GeneratedInjector;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.ParkingServiceActivationViewModel_HiltModules;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.entry.ParkingServiceActivationEntryPointViewModel_HiltModules;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.ParkingHistoryFilterViewModel_HiltModules;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.parkinghelper.ParkingHelperFilterViewModel_HiltModules;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.history.ParkingHistoryViewModel_HiltModules;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.PassPurchaseConfigurationViewModel_HiltModules;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.ShortDurationConfigurationViewModel_HiltModules;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback.FeedbackViewModel_HiltModules;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.ParkingMapViewModel_HiltModules;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.review.TransactionReviewViewModel_HiltModules;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.session.ActiveSessionViewModel_HiltModules;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.list.VehicleListViewModel_HiltModules;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle.VehicleInformationFormViewModel_HiltModules;
import com.dorsafen.talrezo.preferencessdk.infrastructure.di.PreferencesDatabaseModule;
import com.dorsafen.talrezo.preferencessdk.infrastructure.di.PreferencesServerModule;
import com.dorsafen.talrezo.tipsdk.di.TipModule;
import com.dorsafen.talrezo.trafficsdk.infrastructure.di.TrafficServerModule;
import com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.edit.TrafficAlertDefinitionViewModel_HiltModules;
import com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list.TrafficAlertsListViewModel_HiltModules;
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list.TrafficCamerasViewModel_HiltModules;
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage.ManageTrafficCamerasViewModel_HiltModules;
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map.TrafficCamerasMapViewModel_HiltModules;
import com.dorsafen.talrezo.transportssdk.presentation.di.TransportsUiModule;
import com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card.CardDetailsViewModel_HiltModules;
import com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products.CardProductsViewModel_HiltModules;
import com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge.ChargeCardViewModel_HiltModules;
import com.dorsafen.talrezo.transportssdk.presentation.ui.load.review.ReviewViewModel_HiltModules;
import com.dorsafen.talrezo.transportssdk.presentation.ui.scan.prepare.PrepareScanCardViewModel_HiltModules;
import com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning.ScanCardViewModel_HiltModules;
import com.dorsafen.talrezo.transportssdk.presentation.ui.walkthrough.TransportsWalkthroughViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Acts only as a namespace for the nested components and builder modules. Dagger reads their
 * annotations and supplies the concrete implementations, so nothing here is written or constructed
 * by hand.
 */
public final class MultiServicesApplication_HiltComponents {
  /**
   * Private, so the holder itself can never be instantiated; callers use only its nested types.
   */
  private MultiServicesApplication_HiltComponents() {
  }

  @Component(
      modules = {
          AnalyticsModule.class,
          AppBuildConfigModule.class,
          AppModule.class,
          com.dorsafen.talrezo.multiservices.infrastructure.di.AppModule.class,
          ApplicationContextModule.class,
          AuthenticationSdkModule.class,
          CommonServerModule.class,
          ConvergenceServerModule.class,
          ConvergenceUiModule.class,
          CooltraSdkModule.class,
          CooltraUiModule.class,
          CoreSdkModule.class,
          DatabaseModule.class,
          com.dorsafen.talrezo.linksdk.infrastructure.di.DatabaseModule.class,
          com.dorsafen.talrezo.multiservices.infrastructure.di.DatabaseModule.class,
          com.dorsafen.talrezo.parkingsdk.infrastructure.di.DatabaseModule.class,
          DispatcherModule.class,
          EChargingUiModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          InfrastructureModule.class,
          com.dorsafen.talrezo.linksdk.infrastructure.di.InfrastructureModule.class,
          com.dorsafen.talrezo.mapsdk.infrastructure.di.InfrastructureModule.class,
          LinkBeyondSdkModule.class,
          LinkSdkModule.class,
          LinkServerModule.class,
          MapUiModule.class,
          MultiServicesApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MultiServicesApplication_HiltComponents.ServiceCBuilderModule.class,
          NotificationsSdkModule.class,
          ParkingModule.class,
          ParkingSdkModule.class,
          ParkingServerModule.class,
          com.dorsafen.talrezo.parkingsdk.infrastructure.di.ParkingServerModule.class,
          ParkingUiModule.class,
          PreferencesDatabaseModule.class,
          PreferencesSdkModule.class,
          PreferencesServerModule.class,
          PushNotificationManagerModule.class,
          RepositoryModule.class,
          com.dorsafen.talrezo.authenticationsdk.infrastructure.di.RepositoryModule.class,
          com.dorsafen.talrezo.cooltrasdk.infrastructure.di.RepositoryModule.class,
          com.dorsafen.talrezo.coresdk.infrastructure.di.RepositoryModule.class,
          com.dorsafen.talrezo.echargingsdk.infrastructure.di.RepositoryModule.class,
          com.dorsafen.talrezo.linksdk.infrastructure.di.RepositoryModule.class,
          com.dorsafen.talrezo.mapsdk.infrastructure.di.RepositoryModule.class,
          com.dorsafen.talrezo.multiservices.infrastructure.di.RepositoryModule.class,
          com.dorsafen.talrezo.notificationssdk.infrastructure.di.RepositoryModule.class,
          com.dorsafen.talrezo.parkingsdk.infrastructure.di.RepositoryModule.class,
          com.dorsafen.talrezo.preferencessdk.infrastructure.di.RepositoryModule.class,
          com.dorsafen.talrezo.trafficsdk.infrastructure.di.RepositoryModule.class,
          com.dorsafen.talrezo.transportssdk.infrastructure.di.RepositoryModule.class,
          ServerModule.class,
          com.dorsafen.talrezo.mapsdk.infrastructure.di.ServerModule.class,
          com.dorsafen.talrezo.notificationssdk.infrastructure.di.ServerModule.class,
          com.dorsafen.talrezo.transportssdk.infrastructure.di.ServerModule.class,
          SetupModule.class,
          SharedPreferencesProvidingModule.class,
          com.dorsafen.talrezo.coresdk.infrastructure.di.SharedPreferencesProvidingModule.class,
          com.dorsafen.talrezo.multiservices.infrastructure.di.SharedPreferencesProvidingModule.class,
          com.dorsafen.talrezo.notificationssdk.infrastructure.di.SharedPreferencesProvidingModule.class,
          com.dorsafen.talrezo.parkingsdk.infrastructure.di.SharedPreferencesProvidingModule.class,
          TipModule.class,
          TrafficSdkModule.class,
          TrafficServerModule.class,
          TransportsSdkModule.class,
          TransportsUiModule.class,
          VersioningModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MultiServicesApplication_GeneratedInjector,
      InitializerEntryPoint,
      WorkerFactoryEntryPoint,
      ParkingNotificationsBroadcastReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declares ServiceC as a subcomponent. Because SingletonC installs this module, every service
   * component becomes a child of the root and can use all app-wide bindings. The module holds no
   * state and is never instantiated.
   */
  @Module(subcomponents = MultiServicesApplication_HiltComponents.ServiceC.class)
  abstract static class ServiceCBuilderModule {
    /**
     * Abstract binding with no body: a request for ServiceComponentBuilder is answered with
     * Dagger's builder for ServiceC. This is how the service builder entry point on SingletonC can
     * hand Hilt's service manager a builder. The parameter must be a subtype of the return type,
     * which holds because ServiceC.Builder extends ServiceComponentBuilder.
     */
    @Binds
    abstract ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Declares ActivityRetainedC as a subcomponent. Installing this module in SingletonC places the
   * retained component directly under the root, so its bindings can depend on app-wide ones but
   * not the reverse.
   */
  @Module(subcomponents = MultiServicesApplication_HiltComponents.ActivityRetainedC.class)
  abstract static class ActivityRetainedCBuilderModule {
    /**
     * Exposes Dagger's builder for ActivityRetainedC as Hilt's ActivityRetainedComponentBuilder.
     * The builder entry point implemented by SingletonC depends on this binding to return a usable
     * builder.
     */
    @Binds
    abstract ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Declares ActivityC as a subcomponent. This module is installed in ActivityRetainedC, not in
   * the root, so every activity component is a child of a retained component and sees
   * retained-scoped bindings as well as singleton ones.
   */
  @Module(subcomponents = MultiServicesApplication_HiltComponents.ActivityC.class)
  abstract static class ActivityCBuilderModule {
    /**
     * Maps Hilt's ActivityComponentBuilder onto Dagger's builder for ActivityC.
     * ActivityRetainedC's activity builder entry point returns this binding whenever an activity
     * component is to be created.
     */
    @Binds
    abstract ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Declares ViewModelC as a subcomponent. It is installed in ActivityRetainedC, alongside the
   * activity builder module, so view-model components are siblings of activity components, not
   * their children, and cannot use bindings installed only at activity level.
   */
  @Module(subcomponents = MultiServicesApplication_HiltComponents.ViewModelC.class)
  abstract static class ViewModelCBuilderModule {
    /**
     * Lets a request for ViewModelComponentBuilder resolve to Dagger's builder for ViewModelC.
     * Hilt's view-model factory uses this builder to create a component each time it builds a
     * Hilt-managed ViewModel.
     */
    @Binds
    abstract ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Declares ViewC as a subcomponent. It is installed in ActivityC, so plain view components hang
   * directly under an activity and see activity, retained and singleton bindings but no fragment
   * bindings.
   */
  @Module(subcomponents = MultiServicesApplication_HiltComponents.ViewC.class)
  abstract static class ViewCBuilderModule {
    /**
     * Binds Hilt's ViewComponentBuilder to Dagger's builder for ViewC. The view builder entry
     * point on ActivityC relies on this binding.
     */
    @Binds
    abstract ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Declares FragmentC as a subcomponent. It is installed in ActivityC, so each fragment component
   * is a child of its host activity's component and can use that activity's bindings.
   */
  @Module(subcomponents = MultiServicesApplication_HiltComponents.FragmentC.class)
  abstract static class FragmentCBuilderModule {
    /**
     * Exposes Dagger's FragmentC builder as Hilt's FragmentComponentBuilder. The fragment builder
     * entry point implemented by ActivityC returns it.
     */
    @Binds
    abstract FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Declares ViewWithFragmentC as a subcomponent. It is installed in FragmentC, so views tied to a
   * fragment sit under that fragment's component rather than under the activity's.
   */
  @Module(subcomponents = MultiServicesApplication_HiltComponents.ViewWithFragmentC.class)
  abstract static class ViewWithFragmentCBuilderModule {
    /**
     * Binds Hilt's ViewWithFragmentComponentBuilder to Dagger's builder for ViewWithFragmentC.
     * FragmentC's builder entry point hands it out.
     */
    @Binds
    abstract ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Service-level child of SingletonC. It installs no modules of its own and carries no scope
   * annotation, so every binding a service receives here comes from the root, and Dagger rejects
   * any scoped binding installed here. Implementing the service injector interface adds the inject
   * method through which that service's fields are filled.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      VVFirebaseService_GeneratedInjector,
      GeneratedComponent {
    /**
     * Dagger implements this builder. The methods inherited from ServiceComponentBuilder take the
     * service instance and then build the component, and the service must be supplied before
     * build. The builder has to be nested inside ServiceC because Dagger only accepts a
     * subcomponent builder declared as a member of its subcomponent.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.KeyModule.class,
          AddUserViewModel_HiltModules.KeyModule.class,
          EditUserViewModel_HiltModules.KeyModule.class,
          AccountViewModel_HiltModules.KeyModule.class,
          ActivationViewModel_HiltModules.KeyModule.class,
          ActiveServiceInstructionViewModel_HiltModules.KeyModule.class,
          ActiveServiceReviewViewModel_HiltModules.KeyModule.class,
          ActiveServiceStatusViewModel_HiltModules.KeyModule.class,
          ActiveSessionViewModel_HiltModules.KeyModule.class,
          BalancesViewModel_HiltModules.KeyModule.class,
          BenefitsViewModel_HiltModules.KeyModule.class,
          CardDetailsViewModel_HiltModules.KeyModule.class,
          CardProductsViewModel_HiltModules.KeyModule.class,
          ChangeEmailViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ChargeCardViewModel_HiltModules.KeyModule.class,
          CollaboratorDiscountViewModel_HiltModules.KeyModule.class,
          ConfirmChangeEmailViewModel_HiltModules.KeyModule.class,
          ConsumptionMovementsViewModel_HiltModules.KeyModule.class,
          ConsumptionViewModel_HiltModules.KeyModule.class,
          ContractConsentViewModel_HiltModules.KeyModule.class,
          CreateAccountViewModel_HiltModules.KeyModule.class,
          DigitalServicesViewModel_HiltModules.KeyModule.class,
          DiscountBenefitsViewModel_HiltModules.KeyModule.class,
          EditContractViewModel_HiltModules.KeyModule.class,
          EditPaymentMethodViewModel_HiltModules.KeyModule.class,
          EditQuickAccessViewModel_HiltModules.KeyModule.class,
          ErrorViewModel_HiltModules.KeyModule.class,
          ExtractDocumentViewModel_HiltModules.KeyModule.class,
          ExtractsFilterViewModel_HiltModules.KeyModule.class,
          ExtractsViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          com.dorsafen.talrezo.echargingsdk.presentation.ui.history.HistoryViewModel_HiltModules.KeyModule.class,
          HomePageViewModel_HiltModules.KeyModule.class,
          InitialWalkthroughViewModel_HiltModules.KeyModule.class,
          LandingPageViewModel_HiltModules.KeyModule.class,
          LocationConsentViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MaintenanceViewModel_HiltModules.KeyModule.class,
          ManageTrafficCamerasViewModel_HiltModules.KeyModule.class,
          MapFilterElectricConfigurationViewModel_HiltModules.KeyModule.class,
          MapFilterViewModel_HiltModules.KeyModule.class,
          MapSearchViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          com.dorsafen.talrezo.echargingsdk.presentation.ui.map.MapViewModel_HiltModules.KeyModule.class,
          com.dorsafen.talrezo.multiservices.presentation.ui.map.MapViewModel_HiltModules.KeyModule.class,
          ModalitiesViewModel_HiltModules.KeyModule.class,
          ModalityDetailViewModel_HiltModules.KeyModule.class,
          ModalitySplitBillUsageDetailsViewModel_HiltModules.KeyModule.class,
          MovementDetailViewModel_HiltModules.KeyModule.class,
          MovementsFilterViewModel_HiltModules.KeyModule.class,
          MultiServicesApplication_HiltComponents.ActivityCBuilderModule.class,
          MultiServicesApplication_HiltComponents.ViewModelCBuilderModule.class,
          NonPersonalProfileViewModel_HiltModules.KeyModule.class,
          NotificationsConfigViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          ParkingHelperFilterViewModel_HiltModules.KeyModule.class,
          ParkingHistoryFilterViewModel_HiltModules.KeyModule.class,
          ParkingHistoryViewModel_HiltModules.KeyModule.class,
          ParkingMapViewModel_HiltModules.KeyModule.class,
          ParkingServiceActivationEntryPointViewModel_HiltModules.KeyModule.class,
          ParkingServiceActivationViewModel_HiltModules.KeyModule.class,
          PassPurchaseConfigurationViewModel_HiltModules.KeyModule.class,
          PaymentMethodProblemViewModel_HiltModules.KeyModule.class,
          PermissionsUnavailableViewModel_HiltModules.KeyModule.class,
          PermissionsViewModel_HiltModules.KeyModule.class,
          PersonalAreaViewModel_HiltModules.KeyModule.class,
          PhoneNumberManagementViewModel_HiltModules.KeyModule.class,
          PrepareScanCardViewModel_HiltModules.KeyModule.class,
          ProfileMovementsViewModel_HiltModules.KeyModule.class,
          ProfileWalkthroughViewModel_HiltModules.KeyModule.class,
          ProfilesViewModel_HiltModules.KeyModule.class,
          ReActivateServiceViewModel_HiltModules.KeyModule.class,
          RecoverEmailViewModel_HiltModules.KeyModule.class,
          RecoverPasswordViewModel_HiltModules.KeyModule.class,
          ReviewViewModel_HiltModules.KeyModule.class,
          SOSViewModel_HiltModules.KeyModule.class,
          ScanCardViewModel_HiltModules.KeyModule.class,
          ScooterServiceReviewViewModel_HiltModules.KeyModule.class,
          ServiceDetailsViewModel_HiltModules.KeyModule.class,
          ServiceUsageRulesViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ShortDurationConfigurationViewModel_HiltModules.KeyModule.class,
          SplashScreenViewModel_HiltModules.KeyModule.class,
          StationInstructionsViewModel_HiltModules.KeyModule.class,
          StationSelectionViewModel_HiltModules.KeyModule.class,
          TollCalculatorMapViewModel_HiltModules.KeyModule.class,
          TrafficAlertDefinitionViewModel_HiltModules.KeyModule.class,
          TrafficAlertsListViewModel_HiltModules.KeyModule.class,
          TrafficCamerasMapViewModel_HiltModules.KeyModule.class,
          TrafficCamerasViewModel_HiltModules.KeyModule.class,
          TransactionReviewViewModel_HiltModules.KeyModule.class,
          TransportsWalkthroughViewModel_HiltModules.KeyModule.class,
          UnauthorizedViewModel_HiltModules.KeyModule.class,
          UpsellViewModel_HiltModules.KeyModule.class,
          VehicleInformationFormViewModel_HiltModules.KeyModule.class,
          VehicleListViewModel_HiltModules.KeyModule.class,
          WalkthroughViewModel_HiltModules.KeyModule.class,
          com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough.WalkthroughViewModel_HiltModules.KeyModule.class,
          com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough.WalkthroughViewModel_HiltModules.KeyModule.class,
          WebViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder through ActivityRetainedComponentBuilder. Hilt's
    // retained-component manager obtains it from the root's builder entry point and builds one
    // retained component per retained activity scope.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity-level child of ActivityRetainedC, carrying no scope annotation. It installs Hilt's
   * activity module and default view-model factory module, and its builder modules make FragmentC
   * and ViewC its children. The MainActivity injector interface adds that activity's inject
   * method. The entry-point interfaces let the view-model factory code and the fragment and view
   * component managers fetch what they need from an activity component without field injection.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MultiServicesApplication_HiltComponents.FragmentCBuilderModule.class,
          MultiServicesApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder through ActivityComponentBuilder, which takes the activity
    // instance before build. The activity must be supplied before the build call, because bindings
    // in this component can depend on the activity.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * View-model child of ActivityRetainedC. Its BindsModules pair one-to-one with the KeyModules in
   * ActivityRetainedC, and Hilt's factory module installed here gathers them into the set of
   * providers it can build from. Because it is a sibling of ActivityC, a ViewModel can depend on
   * singleton and retained bindings but not on activity bindings. Hilt builds a fresh instance of
   * this component for each ViewModel it creates, so unscoped bindings here are not shared between
   * ViewModels.
   */
  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.BindsModule.class,
          AddUserViewModel_HiltModules.BindsModule.class,
          EditUserViewModel_HiltModules.BindsModule.class,
          AccountViewModel_HiltModules.BindsModule.class,
          ActivationViewModel_HiltModules.BindsModule.class,
          ActiveServiceInstructionViewModel_HiltModules.BindsModule.class,
          ActiveServiceReviewViewModel_HiltModules.BindsModule.class,
          ActiveServiceStatusViewModel_HiltModules.BindsModule.class,
          ActiveSessionViewModel_HiltModules.BindsModule.class,
          BalancesViewModel_HiltModules.BindsModule.class,
          BenefitsViewModel_HiltModules.BindsModule.class,
          CardDetailsViewModel_HiltModules.BindsModule.class,
          CardProductsViewModel_HiltModules.BindsModule.class,
          ChangeEmailViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ChargeCardViewModel_HiltModules.BindsModule.class,
          CollaboratorDiscountViewModel_HiltModules.BindsModule.class,
          ConfirmChangeEmailViewModel_HiltModules.BindsModule.class,
          ConsumptionMovementsViewModel_HiltModules.BindsModule.class,
          ConsumptionViewModel_HiltModules.BindsModule.class,
          ContractConsentViewModel_HiltModules.BindsModule.class,
          CreateAccountViewModel_HiltModules.BindsModule.class,
          DigitalServicesViewModel_HiltModules.BindsModule.class,
          DiscountBenefitsViewModel_HiltModules.BindsModule.class,
          EditContractViewModel_HiltModules.BindsModule.class,
          EditPaymentMethodViewModel_HiltModules.BindsModule.class,
          EditQuickAccessViewModel_HiltModules.BindsModule.class,
          ErrorViewModel_HiltModules.BindsModule.class,
          ExtractDocumentViewModel_HiltModules.BindsModule.class,
          ExtractsFilterViewModel_HiltModules.BindsModule.class,
          ExtractsViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          com.dorsafen.talrezo.echargingsdk.presentation.ui.history.HistoryViewModel_HiltModules.BindsModule.class,
          HomePageViewModel_HiltModules.BindsModule.class,
          InitialWalkthroughViewModel_HiltModules.BindsModule.class,
          LandingPageViewModel_HiltModules.BindsModule.class,
          LocationConsentViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MaintenanceViewModel_HiltModules.BindsModule.class,
          ManageTrafficCamerasViewModel_HiltModules.BindsModule.class,
          MapFilterElectricConfigurationViewModel_HiltModules.BindsModule.class,
          MapFilterViewModel_HiltModules.BindsModule.class,
          MapSearchViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          com.dorsafen.talrezo.echargingsdk.presentation.ui.map.MapViewModel_HiltModules.BindsModule.class,
          com.dorsafen.talrezo.multiservices.presentation.ui.map.MapViewModel_HiltModules.BindsModule.class,
          ModalitiesViewModel_HiltModules.BindsModule.class,
          ModalityDetailViewModel_HiltModules.BindsModule.class,
          ModalitySplitBillUsageDetailsViewModel_HiltModules.BindsModule.class,
          MovementDetailViewModel_HiltModules.BindsModule.class,
          MovementsFilterViewModel_HiltModules.BindsModule.class,
          NonPersonalProfileViewModel_HiltModules.BindsModule.class,
          NotificationsConfigViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          ParkingHelperFilterViewModel_HiltModules.BindsModule.class,
          ParkingHistoryFilterViewModel_HiltModules.BindsModule.class,
          ParkingHistoryViewModel_HiltModules.BindsModule.class,
          ParkingMapViewModel_HiltModules.BindsModule.class,
          ParkingServiceActivationEntryPointViewModel_HiltModules.BindsModule.class,
          ParkingServiceActivationViewModel_HiltModules.BindsModule.class,
          PassPurchaseConfigurationViewModel_HiltModules.BindsModule.class,
          PaymentMethodProblemViewModel_HiltModules.BindsModule.class,
          PermissionsUnavailableViewModel_HiltModules.BindsModule.class,
          PermissionsViewModel_HiltModules.BindsModule.class,
          PersonalAreaViewModel_HiltModules.BindsModule.class,
          PhoneNumberManagementViewModel_HiltModules.BindsModule.class,
          PrepareScanCardViewModel_HiltModules.BindsModule.class,
          ProfileMovementsViewModel_HiltModules.BindsModule.class,
          ProfileWalkthroughViewModel_HiltModules.BindsModule.class,
          ProfilesViewModel_HiltModules.BindsModule.class,
          ReActivateServiceViewModel_HiltModules.BindsModule.class,
          RecoverEmailViewModel_HiltModules.BindsModule.class,
          RecoverPasswordViewModel_HiltModules.BindsModule.class,
          ReviewViewModel_HiltModules.BindsModule.class,
          SOSViewModel_HiltModules.BindsModule.class,
          ScanCardViewModel_HiltModules.BindsModule.class,
          ScooterServiceReviewViewModel_HiltModules.BindsModule.class,
          ServiceDetailsViewModel_HiltModules.BindsModule.class,
          ServiceUsageRulesViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          ShortDurationConfigurationViewModel_HiltModules.BindsModule.class,
          SplashScreenViewModel_HiltModules.BindsModule.class,
          StationInstructionsViewModel_HiltModules.BindsModule.class,
          StationSelectionViewModel_HiltModules.BindsModule.class,
          TollCalculatorMapViewModel_HiltModules.BindsModule.class,
          TrafficAlertDefinitionViewModel_HiltModules.BindsModule.class,
          TrafficAlertsListViewModel_HiltModules.BindsModule.class,
          TrafficCamerasMapViewModel_HiltModules.BindsModule.class,
          TrafficCamerasViewModel_HiltModules.BindsModule.class,
          TransactionReviewViewModel_HiltModules.BindsModule.class,
          TransportsWalkthroughViewModel_HiltModules.BindsModule.class,
          UnauthorizedViewModel_HiltModules.BindsModule.class,
          UpsellViewModel_HiltModules.BindsModule.class,
          VehicleInformationFormViewModel_HiltModules.BindsModule.class,
          VehicleListViewModel_HiltModules.BindsModule.class,
          WalkthroughViewModel_HiltModules.BindsModule.class,
          com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough.WalkthroughViewModel_HiltModules.BindsModule.class,
          com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough.WalkthroughViewModel_HiltModules.BindsModule.class,
          WebViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder through ViewModelComponentBuilder. Hilt's factory hands it
    // the SavedStateHandle and the ViewModel's lifecycle before build, which is how those two
    // objects become injectable into ViewModels.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Plain view component under ActivityC. It installs no modules and adds no entry points, so a
   * view injected through it sees only activity, retained and singleton bindings and nothing from
   * any fragment.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Dagger implements this builder through ViewComponentBuilder. ActivityC's view builder entry
     * point returns it, so the host activity's component must exist first.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment-level child of ActivityC. It installs only the builder module for ViewWithFragmentC.
   * Implementing the fragment entry point lets the default view-model factory logic read
   * fragment-level data, and the builder entry point lets views attached to this fragment create
   * their own child component.
   */
  @Subcomponent(
      modules = MultiServicesApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Dagger implements this builder through FragmentComponentBuilder, which takes the fragment
     * instance before build. It is reached through ActivityC's fragment builder entry point, so
     * the fragment's host activity must already have its component.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Innermost level, a child of FragmentC. Views built through it can use bindings from the
   * fragment, its activity, the retained component and the root. It installs no modules of its
   * own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder through ViewWithFragmentComponentBuilder. FragmentC's entry
     * point supplies it, so the owning fragment's component has to be built before any view
     * component under it.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
