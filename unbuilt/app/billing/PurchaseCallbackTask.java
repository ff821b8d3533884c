/*
 * Callback object whose meaning comes from how each method casts the untyped first and second
 * slots, so it must be built with the pair its caller will use. create builds text or video
 * selection candidates for a format group, and accept fills in a missing size on a pending video
 * format. onProductDetails caches products and turns them into a response for a result callback,
 * and onUserChoice forwards a user-choice message over a named channel. attachTo forwards a target
 * to two attachables, and then drops a key from a registry's in-flight set. Only create looks at
 * kind.
 */
package app.billing;

import android.graphics.Point;

import app.crashlytics.CommonUtils;
import app.session.MessageChannel;
import app.session.TaggedHolder;

import binding.AttachTarget;
import binding.Attachable;

import callbacks.ChoiceListener;

import com.google.android.gms.internal.measurement.d5_2;
import com.google.common.collect.d2_2;
import com.google.common.collect.k0_2;
import com.google.common.collect.s0_2;

import common.ValueTriple;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import media.FormatBuilder;
import media.FormatInfo;

import messages.BillingResultMessage;
import messages.CallbackCodec;
import messages.InstallmentPlanMessage;
import messages.OneTimeOfferMessage;
import messages.PricingPhaseMessage;
import messages.ProductDetailsMessage;
import messages.ProductDetailsResponse;
import messages.ProductTypeMessage;
import messages.PurchaseHandler;
import messages.RecurrenceMode;
import messages.ReplyAdapter;
import messages.ResultCallback;
import messages.SubscriptionOfferMessage;
import messages.Translator;
import messages.UserChoiceDetailsMessage;
import messages.UserChoiceProductMessage;

import messaging.MessageSink;

import org.json.JSONObject;

import plans.InstallmentPlan;

import playbilling.BillingOutcome;
import playbilling.OneTimeOffer;
import playbilling.PricePhase;
import playbilling.ProductInfo;
import playbilling.SubscriptionOffer;
import playbilling.UserChoiceItem;

import requests.RequestRegistry;

import selection.CandidateFactory;
import selection.SelectorSettings;
import selection.TextCandidate;
import selection.VideoCandidate;

import source.FormatGroup;

import tasks.CallbackAdapter;
import tasks.PendingTask;
import tasks.TaskContinuation;


import video.FrameSize;

public final class PurchaseCallbackTask implements util.BundleDecodable, CandidateFactory, Attachable, TaskContinuation {
    /**
     * Read only by create: 1 builds text candidates, and any other value builds video candidates.
     */
    public final int kind;

    /**
     * Cast by each method to its own type: SelectorSettings in create, PurchaseHandler in
     * onProductDetails, ChoiceListener in onUserChoice, Attachable in attachTo and RequestRegistry
     * in then. A mismatched pairing fails with ClassCastException only when that method runs.
     */
    public final Object first;

    /**
     * Cast per method: a language String or int[] of supports in create, FrameSize in accept,
     * ResultCallback, d5_2, Attachable, or the String key removed in then.
     */
    public final Object second;

    public PurchaseCallbackTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Creates one candidate per format in group, in group order, and returns s0_2.x of the filled
     * count and backing array. supports must hold at least group.length entries because it is
     * indexed by format position.
     */
    @Override // selection.CandidateFactory
    public final d2_2 create(int rendererIndex, FormatGroup group, int[] supports) {
        switch (this.kind) {
            case 1:
                SelectorSettings textSettings = (SelectorSettings) this.first;
                String language = (String) this.second;
                CommonUtils.checkNonNegative(4, "initialCapacity");
                // Starts with room for 4. When the count would exceed the value k0_2.b returns for
                // the current length, the array is copied to that size, so slots past textCount
                // can be null, and that is why the count is passed along.
                Object[] textCandidates = new Object[4];
                int textCount = 0;
                for (int index = 0; index < group.length; index++) {
                    int support = supports[index];
                    TextCandidate candidate = new TextCandidate(rendererIndex, group, index, textSettings, support, language);
                    int newCount = textCount + 1;
                    int capacity = k0_2.b(textCandidates.length, newCount);
                    if (capacity > textCandidates.length) {
                        textCandidates = Arrays.copyOf(textCandidates, capacity);
                    }
                    textCandidates[textCount] = candidate;
                    textCount = newCount;
                }
                return s0_2.x(textCount, textCandidates);
            default:
                SelectorSettings videoSettings = (SelectorSettings) this.first;
                int[] mixedSupports = (int[]) this.second;
                // The mixed support value is indexed by renderer, not by format, so every video
                // candidate from this group gets the same value.
                int mixedSupport = mixedSupports[rendererIndex];
                // Integer.MAX_VALUE means no pixel cap. It is replaced only when both viewport
                // dimensions are set.
                int maxPixels = Integer.MAX_VALUE;
                int viewportWidth = videoSettings.viewportWidth;
                if (viewportWidth != Integer.MAX_VALUE && videoSettings.viewportHeight != Integer.MAX_VALUE) {
                    // Tracks the smallest area among formats that nearly fill the viewport. If
                    // none qualifies it stays MAX_VALUE, and no cap applies below.
                    int smallest = Integer.MAX_VALUE;
                    for (int index = 0; index < group.length; index++) {
                        FormatInfo formatInfo = group.formats[index];
                        int width = formatInfo.width;
                        // Formats whose width or height is zero, negative or unknown are skipped
                        // and never set the cap.
                        if (width > 0) {
                            int height = formatInfo.height;
                            if (height > 0) {
                                boolean mayRotate = videoSettings.viewportOrientationMayChange;
                                int viewportHeight = videoSettings.viewportHeight;
                                // When rotation is allowed and the format's orientation differs
                                // from the viewport's, the viewport sides are swapped. For
                                // example, a 1080x1920 viewport is treated as 1920x1080 for a
                                // 1280x720 format.
                                Point point = mayRotate && (width > height) != (viewportWidth > viewportHeight) ? new Point(viewportHeight, viewportWidth) : new Point(viewportWidth, viewportHeight);
                                // fit the format's aspect ratio into the viewport, rounding up
                                if (width * point.y >= height * point.x) {
                                    // Width-bound case, e.g. format 1920x1080 in a 1920x1080
                                    // viewport: 1920*1080 >= 1080*1920 holds, so the width is 1920
                                    // and the height is (1080*1920+1919)/1920 = 1080.
                                    int targetWidth = point.x;
                                    point = new Point(targetWidth, ((height * targetWidth) + width - 1) / width);
                                } else {
                                    int targetHeight = point.y;
                                    // Height-bound case, e.g. format 720x1280 in a 1920x1080
                                    // viewport without rotation: 720*1080 < 1280*1920, so the
                                    // height is 1080 and the width is (720*1080+1279)/1280 = 608.
                                    point = new Point(((width * targetHeight) + height - 1) / height, targetHeight);
                                }
                                int pixels = width * height;
                                // A format counts only if it reaches 98% of the fitted size in
                                // both dimensions (int-truncated). For a 1920x1080 fit that means
                                // width at least 1881 and height at least 1058, so 1280x720 fails
                                // and 1920x1080 qualifies with area 2073600.
                                if (width >= ((int) (point.x * 0.98f))) {
                                    if (height >= ((int) (point.y * 0.98f)) && pixels < smallest) {
                                        smallest = pixels;
                                    }
                                }
                            }
                        }
                    }
                    maxPixels = smallest;
                }
                CommonUtils.checkNonNegative(4, "initialCapacity");
                Object[] videoCandidates = new Object[4];
                int videoCount = 0;
                for (int index = 0; index < group.length; index++) {
                    int pixelCount = group.formats[index].pixelCount();
                    // With a cap, a format of unknown pixel count (-1) or above the cap is marked
                    // outside it. With the 2073600 cap, a 3840x2160 format is marked false but
                    // still gets a candidate, because the flag only labels it.
                    boolean withinLimit = maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels);
                    VideoCandidate candidate = new VideoCandidate(rendererIndex, group, index, videoSettings, supports[index], mixedSupport, withinLimit);
                    int newCount = videoCount + 1;
                    int capacity = k0_2.b(videoCandidates.length, newCount);
                    if (capacity > videoCandidates.length) {
                        videoCandidates = Arrays.copyOf(videoCandidates, capacity);
                    }
                    videoCandidates[videoCount] = candidate;
                    videoCount = newCount;
                }
                return s0_2.x(videoCount, videoCandidates);
        }
    }

    /**
     * Reads second as a FrameSize and the argument as a UsageRecord. It does nothing when no
     * pending video format exists.
     */
    @Override // util.BundleDecodable
    public final void accept(Object obj) {
        FrameSize frameSize = (FrameSize) this.second;
        UsageRecord usageRecord = (UsageRecord) obj;
        ValueTriple pending = usageRecord.pendingVideoFormat;
        if (pending != null) {
            FormatInfo formatInfo = (FormatInfo) pending.first;
            // fill in the size only when the pending format has none
            if (formatInfo.height == -1) {
                // Rebuilds the format through a builder with the frame's width and height, then
                // replaces the whole triple while keeping its second and third values. Only the
                // height is tested for -1.
                FormatBuilder formatBuilder = new FormatBuilder(formatInfo);
                formatBuilder.width = frameSize.width;
                formatBuilder.height = frameSize.height;
                FormatInfo sizedFormat = new FormatInfo(formatBuilder);
                usageRecord.pendingVideoFormat = new ValueTriple(sizedFormat, pending.second, (String) pending.third, 12);
            }
        }
    }

    /**
     * Caches every returned product by id in the handler, translates the outcome and each product
     * into message objects, and hands one ProductDetailsResponse to resultCallback.success.
     */
    public final void onProductDetails(BillingOutcome billingOutcome, List list) {
        PurchaseHandler purchaseHandler = (PurchaseHandler) this.first;
        ResultCallback resultCallback = (ResultCallback) this.second;
        purchaseHandler.getClass();
        // Caching runs before any conversion, so products stay cached even if a later
        // required-field check throws and success is never called.
        if (list != null) {
            Iterator cacheIterator = list.iterator();
            while (cacheIterator.hasNext()) {
                ProductInfo product = (ProductInfo) cacheIterator.next();
                purchaseHandler.cachedProducts.put(product.productId, product);
            }
        }
        BillingResultMessage resultMessage = Translator.toBillingResult(billingOutcome);
        // A null list gives an immutable empty productDetails. Otherwise a fresh ArrayList is
        // filled in the order of the input list.
        List productList = list == null ? Collections.emptyList() : new ArrayList();
        if (list != null) {
            Iterator productIterator = list.iterator();
            while (productIterator.hasNext()) {
                ProductInfo product = (ProductInfo) productIterator.next();
                String title = product.title;
                ProductTypeMessage productType = Translator.toProductType(product.productType);
                OneTimeOffer oneTimeOffer = product.oneTimeOffer();
                OneTimeOfferMessage oneTimeMessage;
                // A product with no one-time offer leaves oneTimePurchaseOfferDetails null.
                if (oneTimeOffer == null) {
                    oneTimeMessage = null;
                } else {
                    Long offerMicros = oneTimeOffer.priceAmountMicros;
                    oneTimeMessage = new OneTimeOfferMessage();
                    // Required fields are checked as they are copied. The first null throws
                    // IllegalStateException, which aborts the whole call, so no partial response
                    // is sent.
                    if (offerMicros == null) {
                        throw new IllegalStateException("Nonnull field \"priceAmountMicros\" is null.");
                    }
                    oneTimeMessage.priceAmountMicros = offerMicros;
                    String offerPrice = oneTimeOffer.formattedPrice;
                    if (offerPrice == null) {
                        throw new IllegalStateException("Nonnull field \"formattedPrice\" is null.");
                    }
                    oneTimeMessage.formattedPrice = offerPrice;
                    String offerCurrency = oneTimeOffer.priceCurrencyCode;
                    if (offerCurrency == null) {
                        throw new IllegalStateException("Nonnull field \"priceCurrencyCode\" is null.");
                    }
                    oneTimeMessage.priceCurrencyCode = offerCurrency;
                }
                List<SubscriptionOffer> offers = product.subscriptionOffers;
                ArrayList offerMessages = null;
                // A null subscriptionOffers stays null in the message rather than becoming an
                // empty list.
                if (offers != null) {
                    offerMessages = new ArrayList();
                    for (SubscriptionOffer offer : offers) {
                        String offerId = offer.offerId;
                        ArrayList offerTags = offer.offerTags;
                        ArrayList phaseMessages = new ArrayList();
                        for (PricePhase phase : (ArrayList<PricePhase>) offer.pricingPhases.phases) {
                            String formattedPrice = phase.formattedPrice;
                            Long priceMicros = phase.priceAmountMicros;
                            Long cycleCount = (long) phase.billingCycleCount;
                            int mode = phase.recurrenceMode;
                            // Maps recurrenceMode 1 to INFINITE_RECURRING and 2 to
                            // FINITE_RECURRING. Any other value, such as 0 or 3, maps to
                            // NON_RECURRING.
                            RecurrenceMode recurrenceMode = mode != 1 ? mode != 2 ? RecurrenceMode.NON_RECURRING : RecurrenceMode.FINITE_RECURRING : RecurrenceMode.INFINITE_RECURRING;
                            PricingPhaseMessage phaseMessage = new PricingPhaseMessage();
                            if (cycleCount == null) {
                                throw new IllegalStateException("Nonnull field \"billingCycleCount\" is null.");
                            }
                            phaseMessage.billingCycleCount = cycleCount;
                            phaseMessage.recurrenceMode = recurrenceMode;
                            if (priceMicros == null) {
                                throw new IllegalStateException("Nonnull field \"priceAmountMicros\" is null.");
                            }
                            phaseMessage.priceAmountMicros = priceMicros;
                            String billingPeriod = phase.billingPeriod;
                            if (billingPeriod == null) {
                                throw new IllegalStateException("Nonnull field \"billingPeriod\" is null.");
                            }
                            phaseMessage.billingPeriod = billingPeriod;
                            if (formattedPrice == null) {
                                throw new IllegalStateException("Nonnull field \"formattedPrice\" is null.");
                            }
                            phaseMessage.formattedPrice = formattedPrice;
                            String currencyCode = phase.priceCurrencyCode;
                            if (currencyCode == null) {
                                throw new IllegalStateException("Nonnull field \"priceCurrencyCode\" is null.");
                            }
                            phaseMessage.priceCurrencyCode = currencyCode;
                            phaseMessages.add(phaseMessage);
                        }
                        InstallmentPlan installmentPlan = offer.installmentPlan;
                        InstallmentPlanMessage planMessage;
                        // An offer without an installment plan leaves installmentPlanDetails null.
                        if (installmentPlan == null) {
                            planMessage = null;
                        } else {
                            Long commitmentCount = (long) installmentPlan.commitmentPaymentsCount;
                            Long subsequentCount = (long) installmentPlan.subsequentCommitmentPaymentsCount;
                            planMessage = new InstallmentPlanMessage();
                            if (commitmentCount == null) {
                                throw new IllegalStateException("Nonnull field \"commitmentPaymentsCount\" is null.");
                            }
                            planMessage.commitmentPaymentsCount = commitmentCount;
                            if (subsequentCount == null) {
                                throw new IllegalStateException("Nonnull field \"subsequentCommitmentPaymentsCount\" is null.");
                            }
                            planMessage.subsequentCommitmentPaymentsCount = subsequentCount;
                        }
                        SubscriptionOfferMessage offerMessage = new SubscriptionOfferMessage();
                        String basePlanId = offer.basePlanId;
                        if (basePlanId == null) {
                            throw new IllegalStateException("Nonnull field \"basePlanId\" is null.");
                        }
                        offerMessage.basePlanId = basePlanId;
                        // offerId is copied without a null check, so it may be null in the
                        // message, unlike basePlanId and offerToken.
                        offerMessage.offerId = offerId;
                        String offerToken = offer.offerToken;
                        if (offerToken == null) {
                            throw new IllegalStateException("Nonnull field \"offerToken\" is null.");
                        }
                        offerMessage.offerToken = offerToken;
                        if (offerTags == null) {
                            throw new IllegalStateException("Nonnull field \"offerTags\" is null.");
                        }
                        offerMessage.offerTags = offerTags;
                        offerMessage.pricingPhases = phaseMessages;
                        offerMessage.installmentPlanDetails = planMessage;
                        offerMessages.add(offerMessage);
                    }
                }
                ProductDetailsMessage detailsMessage = new ProductDetailsMessage();
                String description = product.description;
                if (description == null) {
                    throw new IllegalStateException("Nonnull field \"description\" is null.");
                }
                detailsMessage.description = description;
                String name = product.name;
                if (name == null) {
                    throw new IllegalStateException("Nonnull field \"name\" is null.");
                }
                detailsMessage.name = name;
                String productId = product.productId;
                if (productId == null) {
                    throw new IllegalStateException("Nonnull field \"productId\" is null.");
                }
                detailsMessage.productId = productId;
                // The translated product type is set without a null check.
                detailsMessage.productType = productType;
                if (title == null) {
                    throw new IllegalStateException("Nonnull field \"title\" is null.");
                }
                detailsMessage.title = title;
                detailsMessage.oneTimePurchaseOfferDetails = oneTimeMessage;
                detailsMessage.subscriptionOfferDetails = offerMessages;
                productList.add(detailsMessage);
            }
        }
        ProductDetailsResponse response = new ProductDetailsResponse();
        response.billingResult = resultMessage;
        if (productList == null) {
            throw new IllegalStateException("Nonnull field \"productDetails\" is null.");
        }
        response.productDetails = productList;
        // Reached only after every product converted without a failed check. The callback gets the
        // translated billing result together with the list.
        resultCallback.success(response);
    }

    /**
     * Builds a UserChoiceDetailsMessage from the holder's JSON payload and item list, then sends
     * it on a MessageChannel named by a fixed prefix plus the String in channelInfo.I. The reply
     * is routed through a ReplyAdapter holding a CallbackAdapter on the listener.
     */
    public final void onUserChoice(TaggedHolder taggedHolder) {
        ChoiceListener choiceListener = (ChoiceListener) this.first;
        d5_2 channelInfo = (d5_2) this.second;
        choiceListener.getClass();
        // optString returns an empty string rather than null for a missing key, so neither value
        // here is null.
        String transactionToken = ((JSONObject) taggedHolder.payload).optString("externalTransactionToken");
        String originalTransactionId = ((JSONObject) taggedHolder.payload).optString("originalExternalTransactionId");
        // An empty original id is sent as null, while an empty transaction token is sent as an
        // empty string.
        if (originalTransactionId.isEmpty()) {
            originalTransactionId = null;
        }
        List list = (List) taggedHolder.items;
        // items must not be null. An empty list yields an immutable empty products list.
        List productList = list.isEmpty() ? Collections.emptyList() : new ArrayList();
        if (!list.isEmpty()) {
            Iterator itemIterator = list.iterator();
            while (itemIterator.hasNext()) {
                UserChoiceItem item = (UserChoiceItem) itemIterator.next();
                String id = item.id;
                ProductTypeMessage productType = Translator.toProductType(item.type);
                UserChoiceProductMessage productMessage = new UserChoiceProductMessage();
                if (id == null) {
                    throw new IllegalStateException("Nonnull field \"id\" is null.");
                }
                productMessage.id = id;
                // offerToken is copied without a check and may be null. id, by contrast, must be
                // present.
                productMessage.offerToken = item.offerToken;
                productMessage.type = productType;
                productList.add(productMessage);
            }
        }
        UserChoiceDetailsMessage detailsMessage = new UserChoiceDetailsMessage();
        detailsMessage.originalExternalTransactionId = originalTransactionId;
        if (transactionToken == null) {
            throw new IllegalStateException("Nonnull field \"externalTransactionToken\" is null.");
        }
        detailsMessage.externalTransactionToken = transactionToken;
        if (productList == null) {
            throw new IllegalStateException("Nonnull field \"products\" is null.");
        }
        detailsMessage.products = productList;
        CallbackAdapter callbackAdapter = new CallbackAdapter(0, choiceListener);
        String channelName = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling" + ((String) channelInfo.I);
        // The message is sent as a single-element list encoded with CallbackCodec.INSTANCE through
        // the sink held in channelInfo.H, on the same channel name given to the ReplyAdapter.
        new MessageChannel((MessageSink) channelInfo.H, channelName, CallbackCodec.INSTANCE, null).send(new ArrayList<>(Collections.singletonList(detailsMessage)), new ReplyAdapter(callbackAdapter, channelName, 2));
    }

    @Override // binding.Attachable
    public final void attachTo(AttachTarget attachTarget) {
        // Attaches first, then second, to the same target. If the first call throws, the second is
        // never attached.
        Attachable firstAttachable = (Attachable) this.first;
        Attachable secondAttachable = (Attachable) this.second;
        firstAttachable.attachTo(attachTarget);
        secondAttachable.attachTo(attachTarget);
    }

    /**
     * Removes key from requestRegistry.inFlight while holding the registry's own lock, then
     * returns the same task unchanged so the next step sees its outcome.
     */
    @Override // tasks.TaskContinuation
    public final Object then(PendingTask pendingTask) {
        RequestRegistry requestRegistry = (RequestRegistry) this.first;
        String key = (String) this.second;
        synchronized (requestRegistry) {
            requestRegistry.inFlight.remove(key);
        }
        return pendingTask;
    }
}
