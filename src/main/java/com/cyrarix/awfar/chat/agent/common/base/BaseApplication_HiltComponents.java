/*
 * Defines the injection graph as a tree of Dagger components: SingletonC is the root,
 * ActivityRetainedC and ServiceC sit below it, ActivityC and ViewModelC sit below
 * ActivityRetainedC, FragmentC and ViewC sit below ActivityC, and ViewWithFragmentC sits below
 * FragmentC. Each parent gains a child by installing a small module that names the child in its
 * subcomponents list and binds the child's Builder to a framework builder type. A child sees all
 * bindings of its ancestors but none from its siblings or descendants. The injector interfaces
 * each component implements decide which application, activity or fragment classes it can fill.
 */
package com.cyrarix.awfar.chat.agent.common.base;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.cyrarix.awfar.chat.agent.common.di.module.ApisModule;
import com.cyrarix.awfar.chat.agent.common.di.module.AppModule;
import com.cyrarix.awfar.chat.agent.common.di.module.NetworkModule;
import com.cyrarix.awfar.chat.agent.common.di.module.SocketModule;
import com.cyrarix.awfar.chat.agent.ui.SocketConnectionActivity_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.auth.LoginActivity_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.chat.ChatActivity_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.chat.ContactsActivity_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.ChatSettingsBottomSheet_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.CustomerInfoBottomSheet_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.EditableCustomerInfoBottomSheet_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.SpeedMessagesBottomSheet_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.instance.InstanceActivity_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.instance.SearchActivity_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.instance.SelectInstanceActivity_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.instance.dialog.FilterByBottomSheet_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.instance.dialog.FilterByStatusBottomSheet_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.instance.dialog.SyncMessagesBottomSheet_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.profile.ProfileActivity_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.send_type_message.TypedMessageActivity_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.ui.send_type_message.TypedMessageViewModel_HiltModules;
import com.cyrarix.awfar.chat.agent.ui.splash.SplashActivity_GeneratedInjector;
import com.cyrarix.awfar.chat.agent.viewmodel.ChatViewModel_HiltModules;
import com.cyrarix.awfar.chat.agent.viewmodel.ContactsViewModel_HiltModules;
import com.cyrarix.awfar.chat.agent.viewmodel.InstanceViewModel_HiltModules;
import com.cyrarix.awfar.chat.agent.viewmodel.SearchViewModel_HiltModules;
import com.cyrarix.awfar.chat.agent.viewmodel.SettingViewModel_HiltModules;
import com.cyrarix.awfar.chat.agent.viewmodel.UserViewModel_HiltModules;
import com.cyrarix.awfar.chat.agent.workers.SocketWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only holds the nested component types; the private constructor prevents instances.
 */
public final class BaseApplication_HiltComponents {
  private BaseApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          AppModule.class,
          NetworkModule.class,
          SocketModule.class,
          SocketWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Same pattern as ServiceCBuilderModule, placing ActivityRetainedC under SingletonC.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Level that outlives a single activity instance. It holds the KeyModule of every listed view
   * model, which collects their class-name strings into one set, while the matching ViewModel map
   * exists only in ViewModelC. Adding a view model therefore needs its KeyModule here and its
   * BindsModule in ViewModelC, both using the same string key.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BaseViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          ContactsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InstanceViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          TypedMessageViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule and adds no
    // methods of its own; the other Builder interfaces below follow the same pattern.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component with no modules of its own, so it serves only bindings inherited from
   * SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed by ActivityRetainedC, which makes ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC, so activities and view models are siblings: both share
   * retained-level bindings, but neither sees the other's.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, which places ViewC under activities.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityC, which places FragmentC under activities.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by FragmentC, which places ViewWithFragmentC under fragments.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Activity-level component: ten activity injector interfaces let it fill those activities'
   * fields, and its builder modules give it FragmentC and ViewC children. The view model factory
   * entry points and modules let an activity reach the view model factory, but the view models
   * themselves are built in ViewModelC.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements SocketConnectionActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      ChatActivity_GeneratedInjector,
      ContactsActivity_GeneratedInjector,
      InstanceActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SelectInstanceActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      TypedMessageActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component where view models are built: each BindsModule adds one ViewModel to a map keyed by
   * class name. ApisModule is installed only here, so its bindings reach view models but not
   * activities, fragments or services.
   */
  @Subcomponent(
      modules = {
          ApisModule.class,
          BaseViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          ContactsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InstanceViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          TypedMessageViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * View component with no modules; it sees only bindings from ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment-level component: seven bottom-sheet injector interfaces, one child ViewWithFragmentC,
   * and access to bindings of ActivityC, ActivityRetainedC and SingletonC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ChatSettingsBottomSheet_GeneratedInjector,
      CustomerInfoBottomSheet_GeneratedInjector,
      EditableCustomerInfoBottomSheet_GeneratedInjector,
      SpeedMessagesBottomSheet_GeneratedInjector,
      FilterByBottomSheet_GeneratedInjector,
      FilterByStatusBottomSheet_GeneratedInjector,
      SyncMessagesBottomSheet_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Innermost component, used for views inside fragments. With no modules, it only inherits
   * bindings from FragmentC and above.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
