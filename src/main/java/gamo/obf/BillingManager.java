/*
 * Wraps the Play Billing client for one-time in-app products and reports every outcome through an
 * IapDelegate. init builds the client with this object as its purchase listener, connects,
 * consumes any purchases still owned, then signals onReady. purchaseProduct looks up product
 * details off the calling thread and launches the purchase screen. The library then calls
 * onPurchasesUpdated, which sends successful purchases to handlePurchase and every other response
 * code to onFailure. The client, context and delegate are shared fields set by init, so init must
 * run before any other call that touches billingClient.
 */
package gamo.obf;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class BillingManager implements PurchasesUpdatedListener
{
	/**
	 * Set in init to the Activity passed there; purchaseProduct casts it back to Activity to
	 * launch the billing flow, so it must hold an Activity.
	 */
	public Context context;
	/**
	 * Null until init runs; queryPurchases, consumePurchase and purchaseProduct dereference it
	 * without a check.
	 */
	public BillingClient billingClient;

	/**
	 * Callbacks the host receives. onPurchased gets the purchase's order id and purchase token, in
	 * that order, as handlePurchase passes them. The second and third arguments of onFailure carry
	 * a key such as BILLINGPURCHASE:1 for a cancelled flow.
	 */
	public interface IapDelegate
	{
		public void onReady();
		public void onError(Integer billingErrCode, String productId, String errInfo);
		public void onPurchased(String purchasdata, String signature);
		public void onDisconnected();
		public void onFailure(Integer errCode, String code, String msg);
	}

	/**
	 * volatile so the double-checked locking in getInstance never hands out a partly constructed
	 * object.
	 */
	public static volatile BillingManager instance;
	/**
	 * No-op default, so callbacks fired before init supplies a delegate, or when init is given
	 * null, do nothing instead of throwing.
	 */
	public IapDelegate delegate = new IapDelegate()
	{
		public void onReady()
		{
		}

		public void onError(Integer billingErrCode, String productId, String errInfo)
		{
		}

		public void onPurchased(String purchasdata, String signature)
		{
		}

		public void onDisconnected()
		{
		}

		public void onFailure(Integer errCode, String code, String msg)
		{
		}
	};

	/**
	 * The unsynchronized check skips the lock once the instance exists, and the second check
	 * inside the lock stops two threads from each creating one.
	 */
	public static BillingManager getInstance()
	{
		if (instance == null)
		{
			synchronized (BillingManager.class)
			{
				if (instance == null) instance = new BillingManager();
			}
		}
		return instance;
	}

	/**
	 * Fetches the one-time purchases the account still owns and consumes each one so it can be
	 * bought again; this path calls no delegate method, so these purchases never reach onPurchased
	 * from here.
	 */
	public void queryPurchases()
	{
		var params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
		billingClient.queryPurchasesAsync(params, (billingResult, purchaseList) ->
			{
				// Only an OK result carries a usable list; every other code is ignored.
				if (billingResult.getResponseCode() == (BillingClient.BillingResponseCode.OK))
				{
					for (Purchase purchase : purchaseList)
					{
						consumePurchase(purchase);
					}
				}
				else if ( billingResult.getResponseCode() == (BillingClient.BillingResponseCode.ERROR))
				{;
				}
				else
				{
					;
				}
			});
	}
	/**
	 * Called by the billing library after a purchase flow ends. OK with a list sends each purchase
	 * to handlePurchase, and OK with a null list reports onFailure with the fixed key
	 * BILLINGPURCHASE:-00. Every other listed code reports onFailure with a key built from the
	 * code, e.g. USER_CANCELED (1) gives BILLINGPURCHASE:1.
	 */
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
	{
		// Reassigned in each case; the same string is passed as both the code and the message
		// argument of onFailure.
		String KEY = "BILLINGPURCHASE:-00";
		switch (billingResult.getResponseCode())
		{
			case BillingClient.BillingResponseCode.OK:
				if (purchases != null)
				{
					for (Purchase purchase : purchases)
					{
						handlePurchase(purchase);
					}
					return;
				}
				else
				{
					delegate.onFailure(billingResult.getResponseCode(), KEY, KEY);
					return;
				}
			case BillingClient.BillingResponseCode.USER_CANCELED:
				KEY = "BILLINGPURCHASE:" + billingResult.getResponseCode();
				delegate.onFailure(billingResult.getResponseCode(), KEY, KEY);
				return;
			case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
				KEY = "BILLINGPURCHASE:" + billingResult.getResponseCode();
				delegate.onFailure(billingResult.getResponseCode(), KEY, KEY);
				return;
			case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
				// The owned purchases are consumed first so a later attempt at the same product
				// can go through, and the failure is still reported.
				KEY = "BILLINGPURCHASE:" + billingResult.getResponseCode();
				if (purchases != null)
					for (Purchase purchase : purchases)
						consumePurchase(purchase);
				delegate.onFailure(billingResult.getResponseCode(), KEY, KEY);
				return;
			case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
				KEY = "BILLINGPURCHASE:" + billingResult.getResponseCode();
				delegate.onFailure(billingResult.getResponseCode(), KEY, KEY);
				return;
			case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
				KEY = "BILLINGPURCHASE:" + billingResult.getResponseCode();
				delegate.onFailure(billingResult.getResponseCode(), KEY, KEY);
				return;
			case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
				KEY = "BILLINGPURCHASE:" + billingResult.getResponseCode();
				delegate.onFailure(billingResult.getResponseCode(), KEY, KEY);
				return;
			case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
				KEY = "BILLINGPURCHASE:" + billingResult.getResponseCode();
				delegate.onFailure(billingResult.getResponseCode(), KEY, KEY);
				return;
			case BillingClient.BillingResponseCode.ERROR:
				KEY = "BILLINGPURCHASE:" + billingResult.getResponseCode();
				delegate.onFailure(billingResult.getResponseCode(), KEY, KEY);
				return;
			case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
				KEY = "BILLINGPURCHASE:" + billingResult.getResponseCode();
				delegate.onFailure(billingResult.getResponseCode(), KEY, KEY);
				return;
			case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
				KEY = "BILLINGPURCHASE:" + billingResult.getResponseCode();
				delegate.onFailure(billingResult.getResponseCode(), KEY, KEY);
				return;
			// Unlisted codes do not put their own value in the key; all of them report the same
			// fixed key, while the first argument still carries the real code.
			default:
				KEY = "BILLINGPURCHASE:6";
				delegate.onFailure(billingResult.getResponseCode(), KEY, KEY);
				return;
		}
	}

	/**
	 * Reports a purchase, then consumes it. PENDING reports onFailure with key BILLINGHANDLE:2 and
	 * message BILLINGHANDLE:2::2. Any other state that isn't PURCHASED, e.g. UNSPECIFIED_STATE
	 * (0), gives key BILLINGHANDLE:ANY and message BILLINGHANDLE:ANY::0. Neither of these is
	 * consumed.
	 */
	public void handlePurchase(Purchase purchase)
	{
		String KEY = "BILLINGHANDLE:ANY";
		if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING)
		{
			KEY = "BILLINGHANDLE:2";
			delegate.onFailure(purchase.getPurchaseState(), KEY, KEY + "::" + purchase.getPurchaseState());
			return;
		}
		if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
		{
			delegate.onFailure(purchase.getPurchaseState(), KEY, KEY + "::" + purchase.getPurchaseState());
			return;
		}
		// onPurchased fires before the consume is even started, and the consume's outcome is never
		// reported back, so the delegate is told of success whether or not consumption later
		// succeeds.
		delegate.onPurchased(purchase.getOrderId(), purchase.getPurchaseToken());
		// A new single-thread executor sends the consume request off the calling thread; any
		// exception thrown while building or sending it is caught and dropped.
		Executors.newSingleThreadExecutor().execute(new Runnable()
			{
				public void run()
				{
					try
					{
						ConsumeParams consumeParams = ConsumeParams.newBuilder()
							.setPurchaseToken(purchase.getPurchaseToken())
							.build();
						ConsumeResponseListener listener = new ConsumeResponseListener()
						{
							public void onConsumeResponse(BillingResult billingResult, String purchaseToken)
							{
								if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
								{
									return;
								}
								else
								{
									return;
								}
							}
						};
						billingClient.consumeAsync(consumeParams, listener);
					}
					catch (Exception ex)
					{
						ex.getMessage();
					}
				}
			});
	}

	/**
	 * Replaces the delegate only when a non-null one is given. If the existing client is already
	 * connected, it just calls onReady and keeps the old client and context. Otherwise it builds a
	 * new client with pending purchases enabled for one-time products and starts connecting.
	 */
	public void init(Activity activity, IapDelegate delegateIap)
	{
		if (delegateIap != null) this.delegate = delegateIap;
		if ( billingClient != null && billingClient.isReady())
		{
			this.delegate.onReady();
			return;
		}
		// Assigned only after the early return, so a later init with a different Activity against
		// a ready client leaves the old Activity in context.
		this.context = activity;
		PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
		this.billingClient = BillingClient.newBuilder(activity).setListener(this)
			.enablePendingPurchases(pendingPurchasesParams).build();
		this.billingClient.startConnection(new BillingClientStateListener()
			{
				public void onBillingServiceDisconnected()
				{
					// Nothing here reconnects; calling init again builds a new client once isReady
					// reports false.
					delegate.onDisconnected();
				}

				public void onBillingSetupFinished(BillingResult billingResult)
				{
					// Owned purchases are consumed only after a successful setup, but onReady is
					// called for any result code, so onReady alone doesn't mean the client
					// connected.
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
					{
						queryPurchases();
					}
					delegate.onReady();
				}
			});
	}

	/**
	 * Sends a consume request for one purchase. A null purchase is ignored, and both the response
	 * and any exception are dropped, so callers learn nothing of the outcome.
	 */
	public void consumePurchase(Purchase purchase)
	{
		try
		{
			if (purchase != null)
			{
				ConsumeParams consumeParams = ConsumeParams.newBuilder()
					.setPurchaseToken(purchase.getPurchaseToken())
					.build();
				this.billingClient.consumeAsync(consumeParams, new ConsumeResponseListener()
					{
						public void onConsumeResponse(BillingResult billingResult, String purchaseToken)
						{
							if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
							{
								;
							}
							else
							{
								;
							}
						}
					});
			}
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Null or empty ids report onError with -1, APPIAPPURCHASE:-1 and SKU is empty at once.
	 * Otherwise a background thread queries details for the id as a one-time product, picks the
	 * returned entry whose id matches ignoring case, and launches the purchase screen. The
	 * purchase result arrives later in onPurchasesUpdated, not here.
	 */
	public void purchaseProduct(final String productId)
	{
		if (productId != null && !productId.isEmpty())
		{
			Executors.newSingleThreadExecutor().execute(new Runnable()
				{
					public void run()
					{
						List<QueryProductDetailsParams.Product> productList = new ArrayList<QueryProductDetailsParams.Product>();
						productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build());
						QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
							.setProductList(productList)
							.build();
						billingClient.queryProductDetailsAsync(
							queryProductDetailsParams,
							new ProductDetailsResponseListener() {
								@Override
								public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsQueryResult) {
									// Read before the response code is checked, but only iterated
									// on the OK branch.
									List<ProductDetails> productDetailsList = productDetailsQueryResult.getProductDetailsList();
									if (billingResult.getResponseCode() == (BillingClient.BillingResponseCode.OK)) {
										try {
											ProductDetails productDetails = null;
											for (ProductDetails pd : productDetailsList)
											{
												if (pd.getProductId().equalsIgnoreCase(productId))
												{
													productDetails = pd;
													break;
												}
											}
											if(productDetails != null)
											{
												ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
												BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
												billingClient.launchBillingFlow((Activity) context, billingFlowParams);
											}
											else
											{
												// Thrown only to reach the catch below, which passes
												// this message as both the productId and the errInfo
												// argument of onError.
												throw new Exception(String.format("ProductId %s does not exists in GoogleStore", productId));
											}
										} catch (Exception ex) {
											delegate.onError(billingResult.getResponseCode(), ex.getMessage(), ex.getMessage());
										}
									} else if (billingResult.getResponseCode() == (BillingClient.BillingResponseCode.ERROR)) {
										// The key carries the actual code, e.g. DEVELOPER_ERROR
										// (5) gives BILLINGPURCHASE:5, so callers tell the non-OK
										// codes apart by key rather than by the fixed text in the
										// third argument.
										String KEY = "BILLINGPURCHASE:" + billingResult.getResponseCode();
										delegate.onError(billingResult.getResponseCode(), KEY, "BillingResponseCode.DEVELOPER_ERROR");
									} else if (billingResult.getResponseCode() == (BillingClient.BillingResponseCode.DEVELOPER_ERROR)) {
										String KEY = "BILLINGPURCHASE:" + billingResult.getResponseCode();
										delegate.onError(billingResult.getResponseCode(), KEY, "BillingResponseCode.DEVELOPER_ERROR");
									} else {
										String KEY = "BILLINGPURCHASE:" + billingResult.getResponseCode();
										delegate.onError(billingResult.getResponseCode(), KEY, "Payment ERROR");
									}
								}
							}
						);
					}
				});
		}
		else
		{
			String KEY = "APPIAPPURCHASE:-1";
			delegate.onError(-1, KEY, "SKU is empty");
		}
	}
}
