package pelnovik.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class FlushTask implements Runnable {

  public final DefaultEventPipeline pipeline;

  public FlushTask(DefaultEventPipeline pipeline) {
    this.pipeline = pipeline;
  }

  @Override
  public void run() {
    // If offline when this runs, nothing is sent and pending events stay in memory until a later
    // flush.
    if (!((NetworkConnectivity) pipeline.connectivity).isOnline()) {
      return;
    }
    ((PrefsEventStore) pipeline.store).loadEvents();
    // Stored events are copied and cleared from storage before sending, then placed ahead of
    // pending ones. The payload is {"events":[...]}.
    List<EventRecord> events = new ArrayList<>(((PrefsEventStore) pipeline.store).events);
    ((PrefsEventStore) pipeline.store).loadEvents();
    ((PrefsEventStore) pipeline.store).events.clear();
    ((PrefsEventStore) pipeline.store).saveEvents();
    events.addAll(pipeline.pendingEvents);
    pipeline.pendingEvents.clear();
    HttpEventTransport transport = (HttpEventTransport) pipeline.transport;
    try {
      String payload = "{\"events\":" + EventRecord.serializeEvents(events) + "}";
      transport.send(transport.endpointUrl, payload, new Runnable() {
        @Override
        public void run() {
          // The batch goes back to the store, ahead of what was stored since, on the main thread,
          // and a later flush sends it again.
          pipeline.mainThread.handler.post(new Runnable() {
            @Override
            public void run() {
              PrefsEventStore store = (PrefsEventStore) pipeline.store;
              store.loadEvents();
              store.events.addAll(0, events);
              // As when offline, the store keeps at most maxSize events, dropping the oldest.
              while (store.events.size() > store.maxSize) {
                store.events.remove(0);
              }
              store.saveEvents();
            }
          });
        }
      });
    } catch (JSONException e) {
      // noop
    }
  }

}
