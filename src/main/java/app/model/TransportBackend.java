/*
 * Routes encoded log records to one of two transports, chosen by the settings' mode. Mode 0 uses
 * an optional JSON transport, which exists only when the default config's supported encodings
 * include json. Every other mode uses a second transport that is always created. Both transports
 * come from one factory, obtained after the runtime is initialized with the Android context, and
 * each is wrapped in a LazyProvider. encodeEvent turns a LogEncoder into bytes using the same mode
 * and picks the event form from its priority flag.
 */
package app.model;

import android.content.Context;
import androidx.fragment.app.h0_2;
import app.transport.TransportConfigs;
import app.transport2.LogEncoder;
import events.Encoding;
import events.Event;
import events.Priority;
import events.SimpleEvent;
import events.Transport;
import factories.ProviderFactory;
import lazy.LazyProvider;
import providers.Provider;
import runtime.TransportRuntime;

/**
 * Sends encoded log events through either the JSON transport or the default transport,
 * depending on the mode of the settings.
 */
public final class TransportBackend implements TransportSender {
  /**
   * Read on every send, both to choose the transport and to supply the encoding mode.
   */
  public final TransportSettings config;

  /* @Nullable */
  public Provider<Transport<byte[]>> jsonTransport;

  /**
   * Always assigned in the constructor, so the non-zero mode path calls get() without a null
   * check.
   */
  public final Provider<Transport<byte[]>> transport;

  /**
   * Creates lazily built transports; the JSON transport only if the default config supports
   * the "json" encoding.
   */
  public TransportBackend(Context context, TransportSettings config) {
    this.config = config;
    TransportConfigs defaultConfig = TransportConfigs.DEFAULT_CONFIG;
    // The runtime is initialized before instance() is asked for a factory.
    TransportRuntime.initialize(context);
    h0_2 transportFactory =
        TransportRuntime.instance().newFactory(defaultConfig);

    // When json is not a supported encoding, jsonTransport stays null.
    if (TransportConfigs.SUPPORTED_ENCODINGS.contains(new Encoding("json"))) {
      this.jsonTransport =
          new LazyProvider<>(new ProviderFactory(transportFactory, 6));
    }

    this.transport =
        new LazyProvider<>(new ProviderFactory(transportFactory, 7));
  }

  @Override
  public final void send(LogEncoder logEncoder) {
    // In mode 0 nothing is sent if the JSON transport was never created; the default transport is
    // not tried.
    if (config.mode() == 0) {
      Provider<Transport<byte[]>> json = jsonTransport;
      if (json != null) {
        json.get().send(encodeEvent(config, logEncoder));
      }
      return;
    }
    transport
        .get()
        .send(encodeEvent(config, logEncoder));
  }

  public static Event<byte[]> encodeEvent(
      TransportSettings body, LogEncoder context) {
    int mode = body.mode();
    // A nonzero priorityFlag wraps the bytes in a SimpleEvent with a null first argument and
    // Priority.DEFAULT. Otherwise Event.of is used. Both paths encode with the settings' mode and
    // false.
    if (context.priorityFlag != 0) {
      byte[] bytes = context.encodeToBytes(mode, false);
      return new SimpleEvent<>(null, bytes, Priority.DEFAULT);
    }
    return Event.of(context.encodeToBytes(mode, false));
  }
}
