/*
 * Bundles two unrelated actions, chosen by a variant that each constructor fixes. Variant 0
 * applies a loaded page of support conversations to the view model's state flow. It merges the
 * page with the conversations already held and updates the has-more flag. Variant 1 only runs one
 * of two callbacks, based on reset and allowMore. The onComplete and response fields hold
 * different types in each variant, so the casts in invoke rely on the variant matching the
 * constructor that was used.
 */
package app.ui.settings;

import com.prirozo.app.data.remote.SupportConversation;
import com.prirozo.app.data.remote.SupportConversationList;
import com.prirozo.app.ui.settings.CustomerSupportViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

public final class SupportConversationMerger implements Function0 {
    public final int variant;
    public final boolean allowMore;
    /**
     * Holds a CustomerSupportViewModel in variant 0 and a Function0 in variant 1; response
     * likewise holds a SupportConversationList or a Function0.
     */
    public final Object onComplete;
    public final Object response;
    public final boolean reset;

    /**
     * Variant 1 constructor: both callbacks are stored as Function0 in the Object fields.
     */
    public SupportConversationMerger(boolean reset, Function0 onComplete, boolean allowMore, Function0 response) {
        this.variant = 1;
        this.reset = reset;
        this.onComplete = onComplete;
        this.allowMore = allowMore;
        this.response = response;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                CustomerSupportViewModel customerSupportViewModel = (CustomerSupportViewModel) this.onComplete;
                MutableStateFlow stateHolder = customerSupportViewModel._state;
                MutableStateFlow stateHolderImpl;
                Object value;
                SupportState updated;
                // Compare-and-set loop: the new state is computed from the latest value and
                // recomputed if another writer changed the flow in between. For that reason the
                // body must stay free of side effects.
                do {
                    stateHolderImpl = stateHolder;
                    value = stateHolderImpl.getValue();
                    SupportState supportState = (SupportState) value;
                    // While a chat is open, the list is left unchanged. Only the flag in copy's
                    // ninth position, between conversationClosed and sending, is cleared.
                    if (supportState.getChatOpen()) {
                        updated = supportState.copy(supportState.getConversations(), supportState.getConversationsHaveMore(), supportState.getMessages(), supportState.getMessagesHaveMore(), supportState.getConversationId(), supportState.getChatOpen(), supportState.getHealthDataConsent(), supportState.getConversationClosed(), false, supportState.getSending(), supportState.getDeliveryUnconfirmed(), supportState.getDraft(), supportState.getError());
                    } else {
                        SupportConversationList response = (SupportConversationList) this.response;
                        List plus = supportState.getConversations();
                        List conversations;
                        if (this.reset) {
                            // New page first, keeping only the first conversation seen for each id
                            ArrayList merged = new ArrayList(CollectionsKt.plus((java.util.Collection) response.getItems(), (Iterable) plus));
                            // For example, page [B, C] with held [A, B] merges to [B, C, A, B] and
                            // keeps [B, C, A]. Ids are compared with equals and hashCode.
                            HashSet<Object> seenIds = new HashSet<>();
                            ArrayList<Object> distinct = new ArrayList<>();
                            int size = merged.size();
                            for (int i = 0; i < size; i++) {
                                Object item = merged.get(i);
                                if (seenIds.add(((SupportConversation) item).getId())) {
                                    distinct.add(item);
                                }
                            }
                            conversations = distinct;
                        } else if (this.allowMore && response.getHasMore() && plus.size() > response.getItems().size()) {
                            // Loaded conversations missing from the page come first, then the page
                            LinkedHashSet<Object> pageIds = new LinkedHashSet<>();
                            // This branch runs only when more pages may load and the held list is
                            // longer than the page. For example, held [A, B, C] with page [B]
                            // gives remaining [A, C] and the result [A, C, B].
                            for (SupportConversation conversation : response.getItems()) {
                                pageIds.add(conversation.getId());
                            }
                            List<SupportConversation> pageItems = response.getItems();
                            ArrayList<Object> remaining = new ArrayList<>();
                            for (Object item : plus) {
                                if (!pageIds.contains(((SupportConversation) item).getId())) {
                                    remaining.add(item);
                                }
                            }
                            conversations = CollectionsKt.plus((java.util.Collection) remaining, (Iterable) pageItems);
                        } else {
                            // Otherwise the page replaces the held list outright, as when
                            // allowMore is false or the held list is no longer than the page.
                            conversations = response.getItems();
                        }
                        boolean hasMore = response.getHasMore();
                        SupportActionType error = supportState.getError();
                        // A LOAD error is cleared now that a page has arrived; other error kinds
                        // are kept.
                        if (error == SupportActionType.LOAD) {
                            error = null;
                        }
                        updated = supportState.copy(conversations, hasMore, supportState.getMessages(), supportState.getMessagesHaveMore(), supportState.getConversationId(), supportState.getChatOpen(), supportState.getHealthDataConsent(), supportState.getConversationClosed(), false, supportState.getSending(), supportState.getDeliveryUnconfirmed(), supportState.getDraft(), error);
                    }
                } while (!stateHolderImpl.compareAndSet(value, updated));
                return Unit.INSTANCE;
            }
            default:
                // Variant 1: reset runs onComplete; otherwise response runs only when allowMore is
                // false. With reset false and allowMore true, nothing runs.
                if (this.reset) {
                    ((Function0) this.onComplete).invoke();
                } else if (!this.allowMore) {
                    ((Function0) this.response).invoke();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 0 constructor: the view model goes into onComplete and the page into response.
     */
    public SupportConversationMerger(CustomerSupportViewModel customerSupportViewModel, boolean reset, SupportConversationList supportConversationList, boolean allowMore) {
        this.variant = 0;
        this.onComplete = customerSupportViewModel;
        this.reset = reset;
        this.response = supportConversationList;
        this.allowMore = allowMore;
    }
}
