/*
 * Wires the payment library's remote and logging objects from two modules and exposes an
 * event-logger factory. The constructor builds each provider from module factories, feeding
 * earlier providers into later ones. createEventLogger then draws from these providers on demand.
 */
package app.remote;

import com.flutterwave.raveandroid.rave_java_commons.NetworkRequestExecutor;
import com.flutterwave.raveandroid.rave_java_commons.NetworkRequestExecutor_Factory;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_logger.LoggerService;
import com.flutterwave.raveandroid.rave_logger.di.EventLoggerModule;
import com.flutterwave.raveandroid.rave_logger.di.EventLoggerModule_ProvidesLoggerServiceFactory;
import com.flutterwave.raveandroid.rave_remote.ApiService;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository_Factory;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule_GsonFactory;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule_ProvidesApiServiceFactory;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule_ProvidesBarterApiServiceFactory;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule_ProvidesBarterRetrofitFactory;
import com.flutterwave.raveandroid.rave_remote.di.RemoteModule_ProvidesRetrofitFactory;

import di.DoubleCheck;

import javax.inject.Provider;

import i7.JsonMapper;

import retrofit2.Retrofit;

public final class RemoteComponent implements ServiceFactory {
  public Provider<JsonMapper> gson;

  public Provider<Retrofit> retrofit;

  public Provider<Retrofit> barterRetrofit;

  public Provider<ApiService> apiService;

  public Provider<ApiService> barterApiService;

  public Provider<NetworkRequestExecutor> networkRequestExecutor;

  public Provider<RemoteRepository> remoteRepository;

  public Provider<LoggerService> loggerService;

  public RemoteComponent(RemoteModule remoteModuleBuilder, EventLoggerModule eventLoggerModuleBuilder, RemoteComponentBuilder remoteComponentBuilder) {
    // The logger service, Gson mapper and repository are wrapped in DoubleCheck.provider. The
    // Retrofit and API-service providers are plain factories.
    this.loggerService = DoubleCheck.provider(EventLoggerModule_ProvidesLoggerServiceFactory.create(eventLoggerModuleBuilder));
    this.gson = DoubleCheck.provider(RemoteModule_GsonFactory.create(remoteModuleBuilder));
    this.retrofit = RemoteModule_ProvidesRetrofitFactory.create(remoteModuleBuilder);
    this.barterRetrofit = RemoteModule_ProvidesBarterRetrofitFactory.create(remoteModuleBuilder);
    this.apiService = RemoteModule_ProvidesApiServiceFactory.create(remoteModuleBuilder);
    this.barterApiService = RemoteModule_ProvidesBarterApiServiceFactory.create(remoteModuleBuilder);
    // The gson field must already be assigned here and before the repository line. Otherwise these
    // factories would receive null providers.
    this.networkRequestExecutor = NetworkRequestExecutor_Factory.create(gson);
    this.remoteRepository = DoubleCheck.provider(RemoteRepository_Factory.create(retrofit, barterRetrofit, apiService, barterApiService, gson, networkRequestExecutor));
  }

  @Override
  public EventLogger createEventLogger() {
    // A new NetworkRequestExecutor is built directly around the current Gson mapper on every call,
    // not taken from the networkRequestExecutor provider.
    return new EventLogger(loggerService.get(), new NetworkRequestExecutor(gson.get()));
  }

}
