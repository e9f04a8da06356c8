/*
 * Wires the application's object graph. A root component keeps the module instances and builds one
 * shared copy each of the socket options, socket, socket listener, socket controller, network
 * helper, HTTP client and Retrofit instance, each on first use; other objects are rebuilt on every
 * request. Nested components form a tree of retained-activity, activity, fragment, view,
 * view-with-fragment, service and ViewModel scopes, each made through a builder that null-checks
 * its argument. Inner classes call the root's private getters directly, so all ViewModels and
 * activities share the same network and socket singletons. The application itself receives a
 * worker factory whose map holds just SocketWorker.
 */
package com.cyrarix.awfar.chat.agent.common.base;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;

import com.cyrarix.awfar.chat.agent.common.di.module.ApisModule;
import com.cyrarix.awfar.chat.agent.common.di.module.ApisModule_ProvideChatApiCallsFactory;
import com.cyrarix.awfar.chat.agent.common.di.module.ApisModule_ProvideContactsCallsFactory;
import com.cyrarix.awfar.chat.agent.common.di.module.ApisModule_ProvideFilterCallsFactory;
import com.cyrarix.awfar.chat.agent.common.di.module.AppModule;
import com.cyrarix.awfar.chat.agent.common.di.module.AppModule_ProvideConstraintsFactory;
import com.cyrarix.awfar.chat.agent.common.di.module.AppModule_ProvideUserCallsFactory;
import com.cyrarix.awfar.chat.agent.common.di.module.AppModule_ProvidesGsonFactory;
import com.cyrarix.awfar.chat.agent.common.di.module.AppModule_ProvidesUserSharedPreferenceFactory;
import com.cyrarix.awfar.chat.agent.common.di.module.NetworkModule;
import com.cyrarix.awfar.chat.agent.common.di.module.NetworkModule_ProvideOKHTTPInstanceFactory;
import com.cyrarix.awfar.chat.agent.common.di.module.NetworkModule_ProvideRetrofitInstanceFactory;
import com.cyrarix.awfar.chat.agent.common.di.module.SocketModule;
import com.cyrarix.awfar.chat.agent.common.di.module.SocketModule_ProvideSocketInstanceFactory;
import com.cyrarix.awfar.chat.agent.common.di.module.SocketModule_ProvideSocketOptionsFactory;
import com.cyrarix.awfar.chat.agent.common.di.module.SocketModule_ProvideSocketWorkerFactory;
import com.cyrarix.awfar.chat.agent.common.shared_prefrances.UserSharedPreference;
import com.cyrarix.awfar.chat.agent.network.AuthenticatorInterceptor;
import com.cyrarix.awfar.chat.agent.network.NetworkHelper;
import com.cyrarix.awfar.chat.agent.network.calls.ChatApiCalls;
import com.cyrarix.awfar.chat.agent.network.calls.ContactsCalls;
import com.cyrarix.awfar.chat.agent.network.calls.FilterCalls;
import com.cyrarix.awfar.chat.agent.network.calls.UserCalls;
import com.cyrarix.awfar.chat.agent.network.socket.SocketController;
import com.cyrarix.awfar.chat.agent.network.socket.SocketListener;
import com.cyrarix.awfar.chat.agent.repository.ChatRepo;
import com.cyrarix.awfar.chat.agent.repository.ContactsRepo;
import com.cyrarix.awfar.chat.agent.repository.FilterRepo;
import com.cyrarix.awfar.chat.agent.repository.SocketRepo;
import com.cyrarix.awfar.chat.agent.repository.UserRepo;
import com.cyrarix.awfar.chat.agent.ui.SocketConnectionActivity;
import com.cyrarix.awfar.chat.agent.ui.SocketConnectionActivity_MembersInjector;
import com.cyrarix.awfar.chat.agent.ui.auth.LoginActivity;
import com.cyrarix.awfar.chat.agent.ui.chat.ChatActivity;
import com.cyrarix.awfar.chat.agent.ui.chat.ChatActivity_MembersInjector;
import com.cyrarix.awfar.chat.agent.ui.chat.ContactsActivity;
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.ChatSettingsBottomSheet;
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.CustomerInfoBottomSheet;
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.EditableCustomerInfoBottomSheet;
import com.cyrarix.awfar.chat.agent.ui.chat.fragment.SpeedMessagesBottomSheet;
import com.cyrarix.awfar.chat.agent.ui.instance.InstanceActivity;
import com.cyrarix.awfar.chat.agent.ui.instance.InstanceActivity_MembersInjector;
import com.cyrarix.awfar.chat.agent.ui.instance.SearchActivity;
import com.cyrarix.awfar.chat.agent.ui.instance.SelectInstanceActivity;
import com.cyrarix.awfar.chat.agent.ui.instance.dialog.FilterByBottomSheet;
import com.cyrarix.awfar.chat.agent.ui.instance.dialog.FilterByStatusBottomSheet;
import com.cyrarix.awfar.chat.agent.ui.instance.dialog.SyncMessagesBottomSheet;
import com.cyrarix.awfar.chat.agent.ui.profile.ProfileActivity;
import com.cyrarix.awfar.chat.agent.ui.send_type_message.TypedMessageActivity;
import com.cyrarix.awfar.chat.agent.ui.send_type_message.TypedMessageViewModel;
import com.cyrarix.awfar.chat.agent.ui.send_type_message.TypedMessageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyrarix.awfar.chat.agent.ui.splash.SplashActivity;
import com.cyrarix.awfar.chat.agent.viewmodel.AudioController;
import com.cyrarix.awfar.chat.agent.viewmodel.ChatViewModel;
import com.cyrarix.awfar.chat.agent.viewmodel.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyrarix.awfar.chat.agent.viewmodel.ContactsViewModel;
import com.cyrarix.awfar.chat.agent.viewmodel.ContactsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyrarix.awfar.chat.agent.viewmodel.InstanceViewModel;
import com.cyrarix.awfar.chat.agent.viewmodel.InstanceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyrarix.awfar.chat.agent.viewmodel.SearchViewModel;
import com.cyrarix.awfar.chat.agent.viewmodel.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyrarix.awfar.chat.agent.viewmodel.SettingViewModel;
import com.cyrarix.awfar.chat.agent.viewmodel.SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyrarix.awfar.chat.agent.viewmodel.UserViewModel;
import com.cyrarix.awfar.chat.agent.viewmodel.UserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.cyrarix.awfar.chat.agent.workers.SocketWorker;
import com.cyrarix.awfar.chat.agent.workers.SocketWorker_AssistedFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Needed for the raw Provider casts when building the worker and ViewModel maps and for the
 * unchecked (T) casts in both SwitchingProvider classes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerBaseApplication_HiltComponents_SingletonC extends BaseApplication_HiltComponents.SingletonC {
  // The four module fields are set once by the constructor from Builder.build, which makes a
  // default instance for every module except ApplicationContextModule.
  private final AppModule appModule;

  private final ApplicationContextModule applicationContextModule;

  private final SocketModule socketModule;

  private final NetworkModule networkModule;

  // Null until getSocketWorker_AssistedFactoryProvider first runs. After that it holds a provider
  // that builds a new factory on each get call.
  private volatile Provider<SocketWorker_AssistedFactory> socketWorker_AssistedFactoryProvider;

  // Each scoped field starts as its own MemoizedSentinel object. Its getter locks on that object,
  // so setting up two different singletons on two threads uses two different locks. Once built,
  // the sentinel is replaced for good. The field is volatile so that later readers see the built
  // object without taking the lock.
  private volatile Object options = new MemoizedSentinel();

  private volatile Object socket = new MemoizedSentinel();

  private volatile Object socketListener = new MemoizedSentinel();

  private volatile Object socketController = new MemoizedSentinel();

  private volatile Object networkHelper = new MemoizedSentinel();

  private volatile Object okHttpClient = new MemoizedSentinel();

  private volatile Object retrofit = new MemoizedSentinel();

  // Private, so the only way in is Builder.build, which has already filled in default modules and
  // checked that the application context module is present.
  private DaggerBaseApplication_HiltComponents_SingletonC(AppModule appModuleParam,
      ApplicationContextModule applicationContextModuleParam, NetworkModule networkModuleParam,
      SocketModule socketModuleParam) {
    this.appModule = appModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.socketModule = socketModuleParam;
    this.networkModule = networkModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Not memoized. Every dependency calls providesUserSharedPreference again with the application,
  // so this component does not guarantee a single UserSharedPreference instance.
  private UserSharedPreference userSharedPreference() {
    return AppModule_ProvidesUserSharedPreferenceFactory.providesUserSharedPreference(appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
  }

  // Double-checked lazy setup. Read the field; if it still holds the sentinel, lock on it and read
  // again, because another thread may have finished in between. For example, if threads A and B
  // both see the sentinel, A builds the options, and B then takes the lock, sees the options and
  // returns them. reentrantCheck throws if building re-entered this getter and already stored a
  // different object.
  private IO.Options getOptions() {
    Object tmp = this.options;
    if (tmp instanceof MemoizedSentinel) {
      synchronized (tmp) {
        tmp = this.options;
        if (tmp instanceof MemoizedSentinel) {
          tmp = SocketModule_ProvideSocketOptionsFactory.provideSocketOptions(socketModule, userSharedPreference());
          this.options = DoubleCheck.reentrantCheck(this.options, tmp);
        }
      }
    }
    return (IO.Options) tmp;
  }

  // Same locking pattern as getOptions. While holding the socket sentinel's lock it calls
  // getOptions, which may take the options sentinel's lock, so the options are always built before
  // the socket.
  private Socket getSocket() {
    Object tmp = this.socket;
    if (tmp instanceof MemoizedSentinel) {
      synchronized (tmp) {
        tmp = this.socket;
        if (tmp instanceof MemoizedSentinel) {
          tmp = SocketModule_ProvideSocketInstanceFactory.provideSocketInstance(socketModule, getOptions(), userSharedPreference());
          this.socket = DoubleCheck.reentrantCheck(this.socket, tmp);
        }
      }
    }
    return (Socket) tmp;
  }

  private SocketListener getSocketListener() {
    Object tmp = this.socketListener;
    if (tmp instanceof MemoizedSentinel) {
      synchronized (tmp) {
        tmp = this.socketListener;
        if (tmp instanceof MemoizedSentinel) {
          // Gson is got by calling the module's provider directly on each build, not through a
          // cached field, but this line runs only once because the listener itself is cached.
          tmp = new SocketListener(AppModule_ProvidesGsonFactory.providesGson(appModule), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), userSharedPreference(), getSocket());
          this.socketListener = DoubleCheck.reentrantCheck(this.socketListener, tmp);
        }
      }
    }
    return (SocketListener) tmp;
  }

  // The controller and the listener share one Socket because getSocket is cached. Getting the
  // listener here builds the socket first, and the controller's own getSocket call then returns
  // that same object.
  private SocketController getSocketController() {
    Object tmp = this.socketController;
    if (tmp instanceof MemoizedSentinel) {
      synchronized (tmp) {
        tmp = this.socketController;
        if (tmp instanceof MemoizedSentinel) {
          tmp = new SocketController(getSocketListener(), getSocket());
          this.socketController = DoubleCheck.reentrantCheck(this.socketController, tmp);
        }
      }
    }
    return (SocketController) tmp;
  }

  // Each worker gets the Context and WorkerParameters passed to create, together with the single
  // shared SocketController.
  private SocketWorker socketWorker(Context context, WorkerParameters workerParameters) {
    return new SocketWorker(context, workerParameters, getSocketController());
  }

  // A new anonymous factory on each call. It is an inner object of this component, so create can
  // reach socketWorker and therefore the root's cached socket controller.
  private SocketWorker_AssistedFactory socketWorker_AssistedFactory() {
    return new SocketWorker_AssistedFactory() {
      @Override
      public SocketWorker create(Context context, WorkerParameters workerParameters) {
        return socketWorker(context, workerParameters);
      }
    };
  }

  // Set up lazily without locking. A concurrent first call may build a second SwitchingProvider,
  // but the two are interchangeable because each holds only id 0 and builds through the same
  // methods.
  private Provider<SocketWorker_AssistedFactory> getSocketWorker_AssistedFactoryProvider() {
    Object localInstance = socketWorker_AssistedFactoryProvider;
    if (localInstance == null) {
      localInstance = new SwitchingProvider<>(0);
      socketWorker_AssistedFactoryProvider = (Provider<SocketWorker_AssistedFactory>) localInstance;
    }
    return (Provider<SocketWorker_AssistedFactory>) localInstance;
  }

  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
      ) {
    // Keyed by the worker's fully qualified class name; this map has a single entry. The raw cast
    // bridges Provider of the factory type to the wildcard value type that the map declares.
    return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.cyrarix.awfar.chat.agent.workers.SocketWorker", (Provider) getSocketWorker_AssistedFactoryProvider());
  }

  private HiltWorkerFactory hiltWorkerFactory() {
    // Builds a new map and a new HiltWorkerFactory on each call. In this file it is called only
    // while the application is being injected.
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  // Not cached. Each activity injection calls the socket module's provider again, passing the
  // constraints the app module gives on that call.
  private OneTimeWorkRequest getOneTimeWorkRequest() {
    return SocketModule_ProvideSocketWorkerFactory.provideSocketWorker(socketModule, AppModule_ProvideConstraintsFactory.provideConstraints(appModule));
  }

  private NetworkHelper getNetworkHelper() {
    Object tmp = this.networkHelper;
    if (tmp instanceof MemoizedSentinel) {
      synchronized (tmp) {
        tmp = this.networkHelper;
        if (tmp instanceof MemoizedSentinel) {
          // The helper is built with the application Context, not an activity context, so the
          // cached instance does not hold on to any single activity.
          tmp = new NetworkHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          this.networkHelper = DoubleCheck.reentrantCheck(this.networkHelper, tmp);
        }
      }
    }
    return (NetworkHelper) tmp;
  }

  // A new interceptor on each call. In this file it is used only while the HTTP client is first
  // built, so the client keeps whichever instance existed at that moment.
  private AuthenticatorInterceptor authenticatorInterceptor() {
    return new AuthenticatorInterceptor(userSharedPreference());
  }

  // On first call, the chain of calls builds or fetches the NetworkHelper, then a
  // UserSharedPreference, then the interceptor, and passes all three to the network module. Later
  // calls return the cached client.
  private OkHttpClient getOkHttpClient() {
    Object tmp = this.okHttpClient;
    if (tmp instanceof MemoizedSentinel) {
      synchronized (tmp) {
        tmp = this.okHttpClient;
        if (tmp instanceof MemoizedSentinel) {
          tmp = NetworkModule_ProvideOKHTTPInstanceFactory.provideOKHTTPInstance(networkModule, getNetworkHelper(), userSharedPreference(), authenticatorInterceptor());
          this.okHttpClient = DoubleCheck.reentrantCheck(this.okHttpClient, tmp);
        }
      }
    }
    return (OkHttpClient) tmp;
  }

  // The first call sets off the whole network chain: getRetrofit locks its sentinel, calls
  // getOkHttpClient, which locks its own sentinel and calls getNetworkHelper. Each stage is built
  // at most once, and all API call interfaces created later share this single Retrofit.
  private Retrofit getRetrofit() {
    Object tmp = this.retrofit;
    if (tmp instanceof MemoizedSentinel) {
      synchronized (tmp) {
        tmp = this.retrofit;
        if (tmp instanceof MemoizedSentinel) {
          tmp = NetworkModule_ProvideRetrofitInstanceFactory.provideRetrofitInstance(networkModule, getOkHttpClient());
          this.retrofit = DoubleCheck.reentrantCheck(this.retrofit, tmp);
        }
      }
    }
    return (Retrofit) tmp;
  }

  // Not cached. Each caller gets the app module's result for the shared Retrofit, so several
  // repositories may each hold their own UserCalls object backed by the same client.
  private UserCalls getUserCalls() {
    return AppModule_ProvideUserCallsFactory.provideUserCalls(appModule, getRetrofit());
  }

  @Override
  public void injectBaseApplication(BaseApplication baseApplication) {
    injectBaseApplication2(baseApplication);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a builder for a new retained-activity component, and each such component
    // gets its own cached lifecycle object.
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  // Sets the worker factory and the UserSharedPreference on the application through its members
  // injector, then returns the same instance.
  private BaseApplication injectBaseApplication2(BaseApplication instance) {
    BaseApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
    BaseApplication_MembersInjector.injectUserSharedPreference(instance, userSharedPreference());
    return instance;
  }

  // One class serves every binding of this component through an integer id. Only id 0 exists here;
  // any other id throws AssertionError, so an id passed in must match a case in get.
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        // Calls socketWorker_AssistedFactory on every get, so each get yields a new factory
        // object, all using the same shared controller.
        case 0: // com.cyrarix.awfar.chat.agent.workers.SocketWorker_AssistedFactory 
        return (T) socketWorker_AssistedFactory();

        default: throw new AssertionError(id);
      }
    }
  }

  private final class ActivityRetainedCBuilder implements BaseApplication_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  // service throws NullPointerException on a null argument. build throws IllegalStateException if
  // service was never called. The same two checks guard the activity, ViewModel, view, fragment
  // and view-with-fragment builders below.
  private final class ServiceCBuilder implements BaseApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  // Reached through ActivityRetainedCImpl.activityComponentBuilder. Each build returns a new
  // activity component tied to the enclosing root.
  private final class ActivityCBuilder implements BaseApplication_HiltComponents.ActivityC.Builder {
    private Activity activity;

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(activity);
    }
  }

  private final class ViewModelCBuilder implements BaseApplication_HiltComponents.ViewModelC.Builder {
    private SavedStateHandle savedStateHandle;

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Each ViewModel component gets a new ApisModule. The SavedStateHandle must be set first, or
     * build throws IllegalStateException.
     */
    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(new ApisModule(), savedStateHandle);
    }
  }

  private final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {

    }
  }

  // Holds lazily made providers for eight ViewModel types plus helpers that build their
  // repositories. Each helper call builds a new repository, but all of them reach the root's
  // shared Retrofit, socket controller and application context.
  private final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    private final ApisModule apisModule;

    /**
     * Like the root's worker-factory provider field, each of these is set up on first use without
     * locking, which is harmless because the provider carries only its id.
     */
    private volatile Provider<BaseViewModel> baseViewModelProvider;

    private volatile Provider<ChatViewModel> chatViewModelProvider;

    private volatile Provider<ContactsViewModel> contactsViewModelProvider;

    private volatile Provider<InstanceViewModel> instanceViewModelProvider;

    private volatile Provider<SearchViewModel> searchViewModelProvider;

    private volatile Provider<SettingViewModel> settingViewModelProvider;

    private volatile Provider<TypedMessageViewModel> typedMessageViewModelProvider;

    private volatile Provider<UserViewModel> userViewModelProvider;

    private ViewModelCImpl(ApisModule apisModuleParam, SavedStateHandle savedStateHandleParam) {
      this.apisModule = apisModuleParam;

    }

    /**
     * The ids 0 to 7 given to SwitchingProvider in these eight methods must match the cases in the
     * inner SwitchingProvider.get. For example, chatViewModelProvider uses 1, and case 1 builds a
     * ChatViewModel.
     */
    private Provider<BaseViewModel> baseViewModelProvider() {
      Object localInstance = baseViewModelProvider;
      if (localInstance == null) {
        localInstance = new SwitchingProvider<>(0);
        baseViewModelProvider = (Provider<BaseViewModel>) localInstance;
      }
      return (Provider<BaseViewModel>) localInstance;
    }

    private Provider<ChatViewModel> chatViewModelProvider() {
      Object localInstance = chatViewModelProvider;
      if (localInstance == null) {
        localInstance = new SwitchingProvider<>(1);
        chatViewModelProvider = (Provider<ChatViewModel>) localInstance;
      }
      return (Provider<ChatViewModel>) localInstance;
    }

    private Provider<ContactsViewModel> contactsViewModelProvider() {
      Object localInstance = contactsViewModelProvider;
      if (localInstance == null) {
        localInstance = new SwitchingProvider<>(2);
        contactsViewModelProvider = (Provider<ContactsViewModel>) localInstance;
      }
      return (Provider<ContactsViewModel>) localInstance;
    }

    private Provider<InstanceViewModel> instanceViewModelProvider() {
      Object localInstance = instanceViewModelProvider;
      if (localInstance == null) {
        localInstance = new SwitchingProvider<>(3);
        instanceViewModelProvider = (Provider<InstanceViewModel>) localInstance;
      }
      return (Provider<InstanceViewModel>) localInstance;
    }

    private Provider<SearchViewModel> searchViewModelProvider() {
      Object localInstance = searchViewModelProvider;
      if (localInstance == null) {
        localInstance = new SwitchingProvider<>(4);
        searchViewModelProvider = (Provider<SearchViewModel>) localInstance;
      }
      return (Provider<SearchViewModel>) localInstance;
    }

    private Provider<SettingViewModel> settingViewModelProvider() {
      Object localInstance = settingViewModelProvider;
      if (localInstance == null) {
        localInstance = new SwitchingProvider<>(5);
        settingViewModelProvider = (Provider<SettingViewModel>) localInstance;
      }
      return (Provider<SettingViewModel>) localInstance;
    }

    private Provider<TypedMessageViewModel> typedMessageViewModelProvider() {
      Object localInstance = typedMessageViewModelProvider;
      if (localInstance == null) {
        localInstance = new SwitchingProvider<>(6);
        typedMessageViewModelProvider = (Provider<TypedMessageViewModel>) localInstance;
      }
      return (Provider<TypedMessageViewModel>) localInstance;
    }

    private Provider<UserViewModel> userViewModelProvider() {
      Object localInstance = userViewModelProvider;
      if (localInstance == null) {
        localInstance = new SwitchingProvider<>(7);
        userViewModelProvider = (Provider<UserViewModel>) localInstance;
      }
      return (Provider<UserViewModel>) localInstance;
    }

    /**
     * A new API call object on each call, made from this component's ApisModule and the single
     * shared Retrofit.
     */
    private ChatApiCalls chatApiCalls() {
      return ApisModule_ProvideChatApiCallsFactory.provideChatApiCalls(apisModule, getRetrofit());
    }

    private ChatRepo chatRepo() {
      return new ChatRepo(chatApiCalls(), userSharedPreference());
    }

    private ContactsCalls contactsCalls() {
      return ApisModule_ProvideContactsCallsFactory.provideContactsCalls(apisModule, getRetrofit());
    }

    private ContactsRepo contactsRepo() {
      return new ContactsRepo(contactsCalls(), getUserCalls(), userSharedPreference());
    }

    /**
     * Every SocketRepo is new but wraps the single cached SocketController, so ViewModels that
     * each hold their own repo still drive the same socket.
     */
    private SocketRepo socketRepo() {
      return new SocketRepo(getSocketController(), getUserCalls(), userSharedPreference(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private AudioController audioController() {
      return new AudioController(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private FilterCalls filterCalls() {
      return ApisModule_ProvideFilterCallsFactory.provideFilterCalls(apisModule, getRetrofit());
    }

    private FilterRepo filterRepo() {
      return new FilterRepo(filterCalls(), userSharedPreference());
    }

    private UserRepo userRepo() {
      return new UserRepo(getUserCalls());
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Map from ViewModel class name to provider. The expected size of 8 matches the eight put
      // calls. Each get on a provider builds a new ViewModel.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(8).put("com.cyrarix.awfar.chat.agent.common.base.BaseViewModel", ((Provider) baseViewModelProvider())).put("com.cyrarix.awfar.chat.agent.viewmodel.ChatViewModel", ((Provider) chatViewModelProvider())).put("com.cyrarix.awfar.chat.agent.viewmodel.ContactsViewModel", ((Provider) contactsViewModelProvider())).put("com.cyrarix.awfar.chat.agent.viewmodel.InstanceViewModel", ((Provider) instanceViewModelProvider())).put("com.cyrarix.awfar.chat.agent.viewmodel.SearchViewModel", ((Provider) searchViewModelProvider())).put("com.cyrarix.awfar.chat.agent.viewmodel.SettingViewModel", ((Provider) settingViewModelProvider())).put("com.cyrarix.awfar.chat.agent.ui.send_type_message.TypedMessageViewModel", ((Provider) typedMessageViewModelProvider())).put("com.cyrarix.awfar.chat.agent.viewmodel.UserViewModel", ((Provider) userViewModelProvider())).build();
    }

    private ChatViewModel chatViewModel() {
      // A ChatViewModel gets its own new ChatRepo, ContactsRepo, SocketRepo and AudioController.
      // Only the objects beneath them, such as Retrofit and the socket controller, are shared.
      return new ChatViewModel(chatRepo(), contactsRepo(), socketRepo(), audioController(), userSharedPreference());
    }

    private ContactsViewModel contactsViewModel() {
      return new ContactsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private InstanceViewModel instanceViewModel() {
      return new InstanceViewModel(contactsRepo(), socketRepo(), filterRepo(), userRepo(), userSharedPreference());
    }

    private SearchViewModel searchViewModel() {
      return new SearchViewModel(contactsRepo());
    }

    private SettingViewModel settingViewModel() {
      return new SettingViewModel(socketRepo(), userSharedPreference());
    }

    private TypedMessageViewModel typedMessageViewModel() {
      return new TypedMessageViewModel(chatRepo());
    }

    private UserViewModel userViewModel() {
      return new UserViewModel(userRepo(), userSharedPreference());
    }

    /**
     * Unlike the root's cached getters, each get here builds a new ViewModel, so how long a
     * ViewModel lives depends on whatever caller keeps the returned object.
     */
    private final class SwitchingProvider<T> implements Provider<T> {
      private final int id;

      SwitchingProvider(int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.cyrarix.awfar.chat.agent.common.base.BaseViewModel 
          return (T) new BaseViewModel();

          case 1: // com.cyrarix.awfar.chat.agent.viewmodel.ChatViewModel 
          return (T) chatViewModel();

          case 2: // com.cyrarix.awfar.chat.agent.viewmodel.ContactsViewModel 
          return (T) contactsViewModel();

          case 3: // com.cyrarix.awfar.chat.agent.viewmodel.InstanceViewModel 
          return (T) instanceViewModel();

          case 4: // com.cyrarix.awfar.chat.agent.viewmodel.SearchViewModel 
          return (T) searchViewModel();

          case 5: // com.cyrarix.awfar.chat.agent.viewmodel.SettingViewModel 
          return (T) settingViewModel();

          case 6: // com.cyrarix.awfar.chat.agent.ui.send_type_message.TypedMessageViewModel 
          return (T) typedMessageViewModel();

          case 7: // com.cyrarix.awfar.chat.agent.viewmodel.UserViewModel 
          return (T) userViewModel();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    /**
     * Cached once per retained-activity component using the same sentinel and double-check pattern
     * as the root's singletons.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // getLifecycle returns Object, so the cast here is needed. The cached value comes from the
      // lifecycle factory's newInstance.
      return (ActivityRetainedLifecycle) getLifecycle();
    }

    private Object getLifecycle() {
      Object tmp = lifecycle;
      if (tmp instanceof MemoizedSentinel) {
        synchronized (tmp) {
          tmp = lifecycle;
          if (tmp instanceof MemoizedSentinel) {
            tmp = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, tmp);
          }
        }
      }
      return tmp;
    }
  }

  // Each activity component delegates injection to members injectors and exposes builders for
  // fragment, view and ViewModel components.
  private final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private ActivityCImpl(Activity activity) {

    }

    @Override
    public void injectSocketConnectionActivity(SocketConnectionActivity socketConnectionActivity) {
      injectSocketConnectionActivity2(socketConnectionActivity);
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectChatActivity(ChatActivity chatActivity) {
      injectChatActivity2(chatActivity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
    }

    @Override
    public void injectContactsActivity(ContactsActivity contactsActivity) {
    }

    @Override
    public void injectSelectInstanceActivity(SelectInstanceActivity selectInstanceActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectInstanceActivity(InstanceActivity instanceActivity) {
      injectInstanceActivity2(instanceActivity);
    }

    @Override
    public void injectTypedMessageActivity(TypedMessageActivity typedMessageActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    /**
     * Builds a new factory-factory on each call from the application, the set of ViewModel keys
     * and a new ViewModelCBuilder, so each ViewModel it creates comes with its own ViewModel
     * component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), getViewModelKeys(), new ViewModelCBuilder());
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Eight keys, one for each entry that getHiltViewModelMap puts.
      return ImmutableSet.<String>of(BaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContactsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InstanceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TypedMessageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder();
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }

    /**
     * SocketConnectionActivity and InstanceActivity each get a work request through
     * getOneTimeWorkRequest, and since that is not cached, separate injections may receive
     * separate request objects.
     */
    private SocketConnectionActivity injectSocketConnectionActivity2(SocketConnectionActivity instance) {
      SocketConnectionActivity_MembersInjector.injectSocketOneTimeWorker(instance, getOneTimeWorkRequest());
      return instance;
    }

    private ChatActivity injectChatActivity2(ChatActivity instance) {
      // The Gson injected here comes from a direct provider call, the same way SocketListener gets
      // its Gson.
      ChatActivity_MembersInjector.injectGson(instance, AppModule_ProvidesGsonFactory.providesGson(appModule));
      return instance;
    }

    private InstanceActivity injectInstanceActivity2(InstanceActivity instance) {
      InstanceActivity_MembersInjector.injectSocketOneTimeWorker(instance, getOneTimeWorkRequest());
      return instance;
    }

    private final class ViewCBuilder implements BaseApplication_HiltComponents.ViewC.Builder {
      private View view;

      @Override
      public ViewCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      @Override
      public BaseApplication_HiltComponents.ViewC build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCI(view);
      }
    }

    private final class FragmentCBuilder implements BaseApplication_HiltComponents.FragmentC.Builder {
      private Fragment fragment;

      @Override
      public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public BaseApplication_HiltComponents.FragmentC build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCI(fragment);
      }
    }

    private final class ViewCI extends BaseApplication_HiltComponents.ViewC {
      private ViewCI(View view) {

      }
    }

    /**
     * Fragments reuse their activity's ViewModel factory setup through the enclosing
     * ActivityCImpl, so a fragment sees the same ViewModel key set its activity sees.
     */
    private final class FragmentCI extends BaseApplication_HiltComponents.FragmentC {
      private FragmentCI(Fragment fragment) {

      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Calls the outer activity component's method, so each call still builds a new
        // factory-factory with a new ViewModelCBuilder.
        return ActivityCImpl.this.getHiltInternalFactoryFactory();
      }

      @Override
      public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewWithFragmentCBuilder();
      }

      @Override
      public void injectSyncMessagesBottomSheet(SyncMessagesBottomSheet syncMessagesBottomSheet) {
      }

      @Override
      public void injectCustomerInfoBottomSheet(CustomerInfoBottomSheet customerInfoBottomSheet) {
      }

      @Override
      public void injectEditableCustomerInfoBottomSheet(EditableCustomerInfoBottomSheet editableCustomerInfoBottomSheet) {
      }

      @Override
      public void injectChatSettingsBottomSheet(ChatSettingsBottomSheet chatSettingsBottomSheet) {
      }

      @Override
      public void injectSpeedMessagesBottomSheet(SpeedMessagesBottomSheet speedMessagesBottomSheet) {
      }

      @Override
      public void injectFilterByBottomSheet(FilterByBottomSheet filterByBottomSheet) {
      }

      @Override
      public void injectFilterByStatusBottomSheet(FilterByStatusBottomSheet filterByStatusBottomSheet) {
      }

      private final class ViewWithFragmentCI extends BaseApplication_HiltComponents.ViewWithFragmentC {
        private ViewWithFragmentCI(View view) {

        }
      }

      /**
       * Builds the view component used for views inside a fragment. The view must be set before
       * build, like the other builders.
       */
      private final class ViewWithFragmentCBuilder implements BaseApplication_HiltComponents.ViewWithFragmentC.Builder {
        private View view;

        @Override
        public ViewWithFragmentCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public BaseApplication_HiltComponents.ViewWithFragmentC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewWithFragmentCI(view);
        }
      }
    }
  }

  // Only applicationContextModule is required. The app, network and socket modules get default
  // instances in build if never set.
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private NetworkModule networkModule;

    private SocketModule socketModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Checks only that the argument is not null, then returns without storing it. The worker
     * factory is built from the socket worker map instead.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder socketModule(SocketModule socketModule) {
      this.socketModule = Preconditions.checkNotNull(socketModule);
      return this;
    }

    /**
     * Default modules are created before the constructor runs, so the component never holds a null
     * module. Building without an application context module throws IllegalStateException, and no
     * default is made for it.
     */
    public BaseApplication_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (socketModule == null) {
        this.socketModule = new SocketModule();
      }
      return new DaggerBaseApplication_HiltComponents_SingletonC(appModule, applicationContextModule, networkModule, socketModule);
    }
  }
}
