/*
 * Hosts the Unity game and links it to billing, ads, points and a game controller. onCreate
 * registers the controller service and cursor, starts the ad and points managers, and sets up one
 * of three billing back ends picked by networkCom. Unity gets the activity through getInstance and
 * calls Buy(pid); buy fills the shared fields and maps with that item's codes and starts a
 * payment. The result callbacks map the codes back to the game pid and send purchaseSucceeded,
 * purchaseFailed or purchaseCancelled to the "Main Camera" and "GameController" objects.
 * Controller key and stick events are turned into UnitySendMessage calls as well.
 */
package com.tellalor.rollerrally;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.nibiru.lib.controller.Controller;
import com.nibiru.lib.controller.ControllerKeyEvent;
import com.nibiru.lib.controller.ControllerService;
import com.nibiru.lib.controller.ControllerServiceException;
import com.nibiru.lib.controller.CursorService;
import com.nibiru.lib.controller.OnKeyListener;
import com.nibiru.lib.controller.OnStickListener;
import com.nibiru.lib.controller.StickEvent;
import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.offers.OffersAdSize;
import net.youmi.android.offers.OffersBanner;
import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsManager;
import net.youmi.android.spot.SpotManager;

/**
 * Receives controller input through the OnKeyListener and OnStickListener callbacks registered in
 * onCreate.
 */
public class RollerRallySMSActivity extends 
	com.unity3d.player.UnityPlayerActivity implements OnKeyListener,OnStickListener{

	// 短代支付
	public SMSPurchase purchase;
	// 融合短代支付
	private static final String APPID = "YOUR_MM_APP_ID"; 
	private static final String APPKEY = "YOUR_MM_APP_KEY";
	public static final int SHOW_SCENE = 1;
	public static final int SHOW_ALLSCENE = 2;
	public static final int SHOW_ARNIE = 3;
	public static final int SHOW_OLOF = 4;
	public static final int SHOW_GERT = 5;
	public static final int SHOW_TIMEMODE = 6;
	public static final int SHOW_REBORN = 7;
	public static final int SHOW_ALL = 8;
	public static final int SHOW_SKIPLEVEL = 9;
	public static final int SHOW_UPGRADE = 10;
	public static final int SHOW_BOOST = 11;
	public static final int SHOW_TELEPORT = 12;
	public static final int SHOW_REMOVEAD = 13;
	public static final int SHOW_SHIELD = 14;
	
	
	/**
	 * Pid from the most recent buy call; MMpayFaild reports it back to Unity.
	 */
	private String buyID;
	//联通计费
	private static final String unicomCompanyID = "YOUR_UNICOM_COMPANY_ID";
	
	/**
	 * Set in onCreate, so getInstance returns null until the activity has been created.
	 */
	public static RollerRallySMSActivity instance = null;
	private Context context;
	/**
	 * Set only for scene purchases; MMpaySuccess reads the scene number back out of it.
	 */
	private String sceneID;
	/**
	 * Pay code handed to SMSPurchase.smsOrder for the current item.
	 */
	private String payID;
	/**
	 * Good id for the Utils pay path; it is also the key into unicomPidHT.
	 */
	private String unicomGoodID;//联通计费点id

	/**
	 * Indeterminate dialog opened while SMS billing initialises.
	 */
	private ProgressDialog mProgressDialog;
    /**
     * Listener built around an IAPHandler; it is passed to both smsInit and smsOrder.
     */
    private IAPListener mListener = null;
    
    
    //计费点选择
    private int networkCom = 0;//0为默认短代，1为联通，2为电信
    
    //电信计费
    HashMap<String,String> payParams = new HashMap<String,String>();
    /**
     * Maps the EgamePay toolsAlias back to the game pid so the EgamePay callbacks can report which
     * item they were for.
     */
    HashMap<String,String> pidHT = new HashMap<String,String>();
    /**
     * Maps unicomGoodID to the game pid; scenes 1 to 4 share good id "001", so the map holds only
     * the pid of the latest scene bought.
     */
    HashMap<String,String> unicomPidHT = new HashMap<String,String>();
    Activity thisActivity;
    
    //计费sdk引用
    Utils.UnipayPayResultListener uniPayListener;
    /**
     * Created only in the networkCom == 2 branch of onCreate.
     */
    private EgamePayListener eGameListener;
    
    //simulator
    private ControllerService mControllerService;
	/**
	 * Cursor taken from the controller service and set up in onCreate.
	 */
	private CursorService mCursorService;
	
	
	//广告展示
	AdView mAdView;
	OffersBanner mOffersBanner;
	/**
	 * Created in onCreate on the main thread, so the runnables posted to it run on the UI thread.
	 */
	Handler mHandler;
	/**
	 * Makes sure interstitial ads are loaded only once, by the first showSpot call.
	 */
	boolean mHasInitSpot = false;
	
	public RollerRallySMSActivity(){
		
	}
	/**
	 * The controller service gets its listeners before register, and the cursor is set up after
	 * it. Billing setup comes last and depends on networkCom.
	 */
	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mControllerService = Controller.getControllerService();
		mControllerService.setKeyListener(this);
		mControllerService.setStickListener(this);
		// If registration fails, the exception is printed and startup goes on, so the rest of
		// onCreate still runs.
		try {
			mControllerService.register(this);
		} catch (ControllerServiceException e) {
			e.printStackTrace();
		}
		mControllerService.checkNibiruInstall(this, false);
		mCursorService = mControllerService.getCursorService();
		// The START button hides the cursor; onControllerKeyDown also sends OnPauseBtn for it.
		mCursorService.setHideKey(KeyEvent.KEYCODE_BUTTON_START);
		// 设置mouse的控制灵敏度
		mCursorService.setSensitivity(15, 30);
		// 设置HID为mouse状态
		mCursorService.setMouseStick(1);
		//设置mouse光标偏移
		mCursorService.setPosOffset(0,40);
		
		// 初始化AdManager，AdManager为广告基础类，参数为应用APP ID与应用密钥。
		AdManager.getInstance(this).init("YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET",false);
		// 初始化积分墙接口
		OffersManager.getInstance(this).onAppLaunch();
		// Must exist before showOffersDialog, addOffersBanner or addBanner is called, since they
		// post to it.
		mHandler = new Handler();
		ShareSDKUtils.prepare();
		
		// Published here so Unity can reach this activity through getInstance.
		instance = this;
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("Please wait...");
		
		//混合考虑
		context = this;
		
		// 	初始化短代支付
		if(networkCom == 0){
			// networkCom starts at 0 and nothing shown changes it before this point, so
			// SMSPurchase billing is the branch taken.
			networkCom = 0;
			IAPHandler iapHandler = new IAPHandler(this);
			mListener = new IAPListener(this, iapHandler);

			purchase = SMSPurchase.getInstance();
	
			try {
				// App info is set before smsInit; each step catches its own exception, so a
				// failure in one still lets the next run.
				purchase.setAppInfo(APPID, APPKEY);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
	
			try {
				// 初始化短代支付
				purchase.smsInit(context, mListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
	
			// The dialog stays up until dismissProgressDialog is called.
			showProgressDialog();
		}else if(networkCom == 1){
			
			networkCom = 1;
			//初始化
			Utils.getInstances().initSDK(context, 0);
			
			//支付回调
			uniPayListener = new Utils.UnipayPayResultListener() {
		            @Override
		            public void PayResult(String paycode, int flag, String desc) {
		            	// The pid reported comes from unicomPidHT with the current unicomGoodID,
		            	// which is the item of the latest buy call.
		            	if(flag == 9){//计费成功
		            		Toast.makeText(context, paycode+desc, 1000).show();
		            		eGamePaySuccess(unicomPidHT.get(unicomGoodID));
		                }if(flag == 15){//计费成功并发消息成功
		                	Toast.makeText(context, paycode+desc, 1000).show();
		                	eGamePaySuccess(unicomPidHT.get(unicomGoodID));
		                }else if(flag == 2){//计费失败 3次
		                	Toast.makeText(context, paycode+desc, 1000).show();
		                	eGamePayFaild(unicomPidHT.get(unicomGoodID));
		                }else if(flag==3){//用户取消发送
		                	Toast.makeText(context, paycode+desc, 1000).show();
		                	eGamePayCancel(unicomPidHT.get(unicomGoodID));
		                }else if(flag==6){//未订购
		                	eGamePayFaild(unicomPidHT.get(unicomGoodID));
		                }
		            }
		        };
			
	        
	        
		}else if(networkCom == 2){
			
			networkCom = 2;
			thisActivity = this;
	        EgamePay.init(this);
			
            eGameListener = new EgamePayListener() {
	            @Override
	            public void paySuccess(Map<String, String> params) {
	            	// The pid comes from the toolsAlias of the latest buy, looked up through
	            	// pidHT; a missing entry gives null.
	            	eGamePaySuccess(pidHT.get(payParams.get("toolsAlias")));
	            }
	
	            @Override
	            public void payFailed(Map<String, String> params, int errorInt) {
	            	eGamePayFaild(pidHT.get(payParams.get("toolsAlias")));
	            }
	           
	            @Override
	            public void payCancel(Map<String, String> params) {
	            	eGamePayCancel(pidHT.get(payParams.get("toolsAlias")));
	            }
	        };
	        
		}else{
			// Any other networkCom value only logs, and no billing SDK is set up.
			Log.e("networkCom",""+networkCom);
		}
	
	}
	
	
	/**
	 * Rebuilds the dialog if it is null and skips show() when it is already visible, so repeated
	 * calls do not stack dialogs.
	 */
	private void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("Please wait.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
	
	// 返回当前实例
	public static Object getInstance() {
		// Static entry point for Unity; it returns null before onCreate has run.
		Log.e("instance","jobj create Already");
		return instance;
	}
	
	/**
	 * Unity may call this off the UI thread, so the purchase is posted to the current Unity
	 * activity's UI thread.
	 */
	public void Buy(final String pid) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				buy(pid);
			}
		});
	}
	
	// 添加支付点，并加入汇通渠道
	public void buy(String pid) {

		// pid must be non-null, because startsWith runs first. Each case writes the codes for all
		// three back ends into shared fields, then the branch matching networkCom starts the
		// payment.
		Log.e("buy","pid");
		buyID = pid;
		// Example: pid "Level_2.0" keeps sceneID "Level_2.0", pay code ...01, good id "001" and
		// alias "5020623", all shared by every scene.
		if(pid.startsWith("Level_")){
			//如果是以"Level_"为打头的就说明是某个场景
			sceneID = pid;
			payID = "30000797321101";
			unicomGoodID = "001";
			payParams.put("toolsAlias", "5020623");
        	payParams.put("toolsDesc", "解锁该场景所有的6个关卡");
        	pidHT.put("5020623", pid);
        	unicomPidHT.put(unicomGoodID, pid);
        	
		}else{
			// A pid that matches no case leaves the fields from the previous purchase in place,
			// and the payment below still starts with them.
			switch(pid){
			case "1"://场景1
				// Pid "1" gives sceneID "Level_1.0", so MMpaySuccess can take character 6 back out
				// as "1".
				sceneID = "Level_1"+".0";
				payID = "30000797321101";
				unicomGoodID = "001";//联通计费点
				payParams.put("toolsAlias", "5020623");
	        	payParams.put("toolsDesc", "解锁该场景所有的6个关卡");
	        	pidHT.put("5020623", pid);
	        	unicomPidHT.put(unicomGoodID, pid);
				break;
				
			case "2"://场景2
				sceneID = "Level_2"+".0";
				payID = "30000797321101";
				unicomGoodID = "001";//联通计费点
				payParams.put("toolsAlias", "5020623");
	        	payParams.put("toolsDesc", "解锁该场景所有的6个关卡");
	        	pidHT.put("5020623", pid);
	        	unicomPidHT.put(unicomGoodID, pid);
				break;
				
			case "3"://场景3
				sceneID = "Level_3"+".0";
				payID = "30000797321101";
				unicomGoodID = "001";//联通计费点
				payParams.put("toolsAlias", "5020623");
	        	payParams.put("toolsDesc", "解锁该场景所有的6个关卡");
	        	pidHT.put("5020623", pid);
	        	unicomPidHT.put(unicomGoodID, pid);
				break;
				
			case "4"://场景4
				sceneID = "Level_4"+".0";
				payID = "30000797321101";
				unicomGoodID = "001";//联通计费点
				payParams.put("toolsAlias", "5020623");
	        	payParams.put("toolsDesc", "解锁该场景所有的6个关卡");
	        	pidHT.put("5020623", pid);
	        	unicomPidHT.put(unicomGoodID, pid);
				break;
	
			case "AllScene"://解锁所有场景（共24个关卡）并赠送10次复活
				// AllScene leaves sceneID unchanged.
				payID = "30000797321102";
				unicomGoodID = "002";//联通计费点
				payParams.put("toolsAlias", "5020624");
	        	payParams.put("toolsDesc", "解锁所有场景的全部24个关卡，赠送十次复活");
	        	pidHT.put("5020624", pid);
	        	unicomPidHT.put(unicomGoodID, pid);
				break;
				
			case "Arnie"://解锁角色小阿尼
				payID = "30000797321103";
				unicomGoodID = "003";//联通计费点
				payParams.put("toolsAlias", "5020625");
	        	payParams.put("toolsDesc", "解锁角色小阿尼");
	        	pidHT.put("5020625", pid);
	        	unicomPidHT.put(unicomGoodID, pid);
				break;
				
			case "Olof"://解锁角色奥尔夫
				payID = "30000797321104";
				unicomGoodID = "004";//联通计费点
				payParams.put("toolsAlias", "5020626");
	        	payParams.put("toolsDesc", "解锁角色奥尔夫");
	        	pidHT.put("5020626", pid);
	        	unicomPidHT.put(unicomGoodID, pid);
				break;
				
			case "Gert"://解锁角色哈贝克
				payID = "30000797321105";
				unicomGoodID = "005";//联通计费点
				payParams.put("toolsAlias", "5020627");
	        	payParams.put("toolsDesc", "解锁角色哈贝克");
	        	pidHT.put("5020627", pid);
	        	unicomPidHT.put(unicomGoodID, pid);
				break;
				
			case "TimeMode"://开启当前关卡的计时模式
				payID = "30000797321106";
				unicomGoodID = "006";//联通计费点
				payParams.put("toolsAlias", "5020628");
	        	payParams.put("toolsDesc", "开启当前关卡的计时模式");
	        	pidHT.put("5020628", pid);
	        	unicomPidHT.put(unicomGoodID, pid);
				break;
				
			case "Reborn"://使角色立即复活
				payID = "30000797321107";
				unicomGoodID = "008";//联通计费点
				payParams.put("toolsAlias", "5020629");
	        	payParams.put("toolsDesc", "使角色立即复活");
	        	pidHT.put("5020629", pid);
	        	unicomPidHT.put(unicomGoodID, pid);
				break;
				
			case "All"://解锁所有的角色与关卡，并获得无限复活的能力
				unicomGoodID = "007";//联通计费点
				payParams.put("toolsAlias", "5020630");
	        	payParams.put("toolsDesc", "解锁所有的角色与关卡，并获得无限复活的能力");
				payID = "30000797321108";
				pidHT.put("5020630", pid);
	        	unicomPidHT.put(unicomGoodID, pid);
				break;
				
			case "Boost"://购买3个加速道具
				unicomGoodID = "009";//联通计费点
				payParams.put("toolsAlias", "5020631");
	        	payParams.put("toolsDesc", "购买3个加速道具");
				payID = "30000797321109";
				pidHT.put("5020631", pid);
	        	unicomPidHT.put(unicomGoodID, pid);
				break;
				
			case "Teleport"://购买3个瞬移道具
				unicomGoodID = "010";//联通计费点
				payParams.put("toolsAlias", "5020632");
	        	payParams.put("toolsDesc", "购买3个瞬移道具");
				payID = "30000797321110";
				pidHT.put("5020632", pid);
	        	unicomPidHT.put(unicomGoodID, pid);
				break;
				
			case "Shield"://购买2个护盾道具
				unicomGoodID = "011";//联通计费点
				payParams.put("toolsAlias", "5020633");
	        	payParams.put("toolsDesc", "购买2个护盾道具");
				payID = "30000797321114";
				pidHT.put("5020633", pid);
	        	unicomPidHT.put(unicomGoodID, pid);
				break;
				
			case "RemoveAd"://去除广告
				// Only payID is set here; unicomGoodID and payParams keep the values from the
				// previous purchase.
				payID = "30000797321113";
				break;
				
			}
		}
		
		// 调用短代支付
		if(networkCom==0){//调用短代
			// instance is passed as the Context, so billing runs against the published activity.
			order(instance, payID, mListener);
		}else if(networkCom==1){//调用联通
			Utils.getInstances().pay(context, unicomGoodID, uniPayListener);
		}else if(networkCom==2){//电信
			EgamePay.pay(thisActivity, payParams, eGameListener);
		}else{
			Log.e("networkCom",""+networkCom);
		}
		
		
	}

	// 短代支付接口，参数为activity对象
	public void order(Context context, String mPaycode,OnSMSPurchaseListener listener) {
		// Wraps smsOrder and prints any exception; the outcome arrives later through mListener.
		Log.e("order", "order");
		try {
			purchase.smsOrder(context, mPaycode, mListener);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	public void MMpaySuccess(String code) {
		// Maps the returned pay code back to the game pid, logs it and forwards it to Unity; a
		// null code sends nothing.
		if (code != null) {
			Log.e("MMpaySuccess",code);
			String pid = "";
			switch (code) {
			case "30000797321101":
				// Characters 6 to 7 of the scene id are the scene number, so "Level_3.0" gives
				// "3".
				pid = sceneID.substring(6, 7);	
				Log.e("SuccessOnBuyScene", "success");
				break;
			case "30000797321102":
				pid = "AllScene";
				Log.e("SuccessOnBuyAllScene", "success");
				break;
			case "30000797321103":
				pid = "Arnie";
				Log.e("SuccessOnBuyArnie", "success");
				break;
			case "30000797321104":
				pid = "Olof";
				Log.e("SuccessOnBuyOlof", "success");
				break;
			case "30000797321105":
				pid = "Gert";
				Log.e("SuccessOnBuyGert", "success");
				break;
			case "30000797321106":
				pid = "TimeMode";
				Log.e("SuccessOnBuyTimeMode", "success");
				break;
			case "30000797321107":
				pid = "Reborn";
				Log.e("SuccessOnBuyReborn", "success");
				break;
			case "30000797321108":
				pid = "All";
				Log.e("SuccessOnBuyAll", "success");
				break;
			case "30000797321109":
				pid = "Boost";
				Log.e("SuccessOnBuyBoost", "success");
				break;
			case "30000797321110":
				pid = "Teleport";
				Log.e("SuccessOnBuyTeleport", "success");
				break;
			case "30000797321111":
				pid = "SkipLevel";
				Log.e("SuccessOnBuySkipLevel", "success");
				break;
			case "30000797321112":
				pid = "Upgrade";
				Log.e("SuccessOnBuyUpgrade", "success");
				break;
			case "30000797321113":
				pid = "RemoveAd";
				Log.e("SuccessOnBuyRemoveAd", "success");
				break;
			case "30000797321114":
				pid = "Shield";
				Log.e("SuccessOnBuyShield", "success");
				break;
			default:
				// pid stays "" for an unknown code, and that empty pid is still sent.
				Log.e("SuccessOnBuyUnknow", code);
			}
			

			// Both Exception and Error are caught, so a failed send does not propagate back into
			// the billing callback.
			try {
				UnityPlayer.UnitySendMessage("Main Camera",
						"purchaseSucceeded", pid);
				UnityPlayer.UnitySendMessage("GameController",
						"purchaseSucceeded", pid);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Error e) {
				e.printStackTrace();
			}
		}
	}

	public void MMpayFaild() {
		// Reports the pid of the latest buy call, because the failure callback takes no code.
		Log.e("faild", "faild");
		try {
			UnityPlayer.UnitySendMessage("Main Camera", "purchaseFailed", buyID);
			UnityPlayer.UnitySendMessage("GameController", "purchaseFailed", buyID);
			Log.e("FailOnBuy", "messageSent");
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the menu is empty.
		return true;
	}
	
	//电信事件
	public void eGamePaySuccess(String pid){
		// pid can be null when the map lookup missed; it is passed on to Unity as is.
		UnityPlayer.UnitySendMessage("Main Camera", "purchaseSucceeded", pid);
		UnityPlayer.UnitySendMessage("GameController", "purchaseSucceeded", pid);
	}
	public void eGamePayFaild(String pid){
		UnityPlayer.UnitySendMessage("Main Camera", "purchaseFailed", pid);
		UnityPlayer.UnitySendMessage("GameController", "purchaseFailed", pid);
	}
	public void eGamePayCancel(String pid){
		UnityPlayer.UnitySendMessage("Main Camera", "purchaseCancelled", pid);
		UnityPlayer.UnitySendMessage("GameController", "purchaseCancelled", pid);
	}
	
	@Override  
    protected void onResume() {  
        super.onResume();  
        // Turns controller input back on each time the activity resumes, once onCreate has made
        // the service.
        if(mControllerService!=null)
        	mControllerService.setEnable(true);
    }  
	@Override
	protected void onPause() {
		super.onPause();
	}
    /**
     * The interstitial receiver is unregistered before super.onDestroy, and the controller service
     * after it.
     */
    @Override
    protected void onDestroy() {
    	// 回收插屏广告资源
    	SpotManager.getInstance(this).unregisterSceenReceiver();
    	super.onDestroy();
    	
    	if(mControllerService!=null)
    		mControllerService.unregister();
    }
    //显示推荐墙
    public void showOffers(){
    	// 显示推荐墙的全屏广告
    	OffersManager.getInstance(this).showOffersWall();
    }
    //显示积分墙
    public void showOffersDialog() {
		// context was set to this in onCreate, which is why the cast to Activity holds.
		mHandler.post(new Runnable() {
			/**
			 * 显示积分墙
			 */
			public void run() {
				OffersManager.getInstance(context).showOffersWallDialog(
						(Activity) context);
			}
		});
	}
  //查询积分
  	public int queryPoints() {
  		// 查询接口，返回总的积分数额
  		return PointsManager.getInstance(this).queryPoints();
  	}
  //消费积分
  	public boolean spendPoints(int points) {
  		// Returns the boolean given back by PointsManager.
  		return PointsManager.getInstance(this).spendPoints(points);
  	}
  	
  //加减积分（正数为加 负数为减）
  	public boolean awardPoints(int points) {
  		// Negative values take points away, as the comment above says.
  		return PointsManager.getInstance(this).awardPoints(
  				points);
  	}
  	
  	/**
  	 * Loads interstitials on the first call only, then shows one on every call.
  	 */
  	public void showSpot() {
  		if (!mHasInitSpot) {
  			mHasInitSpot = true;
  			SpotManager.getInstance(this).loadSpotAds();
  		}
  		SpotManager.getInstance(this).showSpotAds(this);
  	}
  	
  	@Override
  	public void onBackPressed() {
  		// super.onBackPressed runs only when disMiss(true) returns false.
  		if (SpotManager.getInstance(context).disMiss(true)) {
  			// 在展示插屏广告的情况下，按返回键会自动关闭广告
  		} else {
  			super.onBackPressed();
  		}
  	}
  	
  	@Override
  	protected void onStop() {
  		// Closes any interstitial without the flag used on back press before the activity stops.
  		SpotManager.getInstance(context).disMiss(false);
  		super.onStop();
  	}
  	
  	/**
  	 * mOffersBanner is set only after addContentView succeeds, so a failure leaves it null and a
  	 * later call tries again.
  	 */
  	public void addOffersBanner(){
  		if (mOffersBanner == null) {
			mHandler.post(new Runnable() {
				@SuppressLint("NewApi") /**
				 * 添加积分Banner接口，属于积分墙的其中一种接口
				 */
				public void run() {
					try {
						// 创建积分Banner广告条，传递一个OffersAdSize参数设置Banner广告条的规格尺寸
						OffersBanner offersBanner = new OffersBanner(context,
								OffersAdSize.SIZE_320x60);
						// 重新构建布局参数
						FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.MATCH_PARENT,
								FrameLayout.LayoutParams.WRAP_CONTENT);
						// Full-width banner pinned to the bottom of the content view.
						lp.gravity = Gravity.BOTTOM;
						// 在页面中添加积分Banner广告条
						addContentView(offersBanner, lp);
						// 把banner添加到app界面里

						mOffersBanner = offersBanner;

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
  	}
  	
  	public void addBanner() {
  		// Like addOffersBanner, but exceptions are dropped silently; mAdView then stays null.
  		if (mAdView == null) {
  			mHandler.post(new Runnable() {
  				/**
  				 * 重新加载banner接口，广告将会马上切换
  				 */
  				@SuppressLint("NewApi") public void run() {
  					try {
  						AdView adview = new AdView(context, AdSize.SIZE_320x50);
  						// 重新构建布局参数
  						FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
  								FrameLayout.LayoutParams.MATCH_PARENT,
  								FrameLayout.LayoutParams.WRAP_CONTENT);
  						// Layout margins are in pixels, so the banner sits 120 px above the bottom
  						// edge, centred.
  						lp.bottomMargin = 120;
  						lp.gravity = Gravity.CENTER | Gravity.BOTTOM;
  						// 在页面中添加广告条
  						addContentView(adview, lp);
  						// 把广告条添加到app界面里
  						mAdView = adview;
  					} catch (Exception e) {
  					}
  				}
  			});
  		}
  	}
  	//添加模拟器的响应事件
	@Override
	public void onControllerKeyDown(int playerOrder, int keyCode,
			ControllerKeyEvent event) {
		// The key checks are separate ifs, and each key code sends its own message; X sends Jump
		// and then HoldJump, and onControllerKeyUp ends the hold.
		if(keyCode == KeyEvent.KEYCODE_BUTTON_X)
		{
			//jump
			UnityPlayer.UnitySendMessage("PlayerController", "Jump", null);
			UnityPlayer.UnitySendMessage("PlayerController", "HoldJump", null);
		}
		if(keyCode == KeyEvent.KEYCODE_BUTTON_C){
			//boost
			UnityPlayer.UnitySendMessage("GameController", "OnBoostBtn", null);
		}
		if(keyCode == KeyEvent.KEYCODE_BUTTON_A){
			//shield
			UnityPlayer.UnitySendMessage("GameController", "OnShieldBtn", null);
		}
		if(keyCode == KeyEvent.KEYCODE_BUTTON_B){
			//teleport
			UnityPlayer.UnitySendMessage("GameController", "OnTeleportBtn", null);
		}
		if(keyCode == KeyEvent.KEYCODE_BUTTON_START){
			UnityPlayer.UnitySendMessage("GameController", "OnPauseBtn", null);
		}
    }
	@Override
	public void onControllerKeyUp(int playerOrder, int keycode,
			ControllerKeyEvent event) {
		// Only the X key has an up action, matching the HoldJump sent on key down.
		if(keycode == KeyEvent.KEYCODE_BUTTON_X)
		{
			UnityPlayer.UnitySendMessage("PlayerController", "ReleaseJump", null);
		}
		
	}
	@Override
	public void onControllerStickEvent(int playerOrder, StickEvent event) {
		// Only the sign of axis 0 matters: 0.4 spins right, -0.4 spins left, and exactly 0 sends
		// nothing.
		float sidebar = event.getAxisValue(0);
		if(sidebar>0){
			UnityPlayer.UnitySendMessage("PlayerController", "OnSpinRightBtn", null);
		}else if(sidebar<0){
			UnityPlayer.UnitySendMessage("PlayerController", "OnSpinLeftBtn", null);
		}
	}
	 /**
	  * Deletes any existing destination file and then copies the stream; if the delete fails, the
	  * second exists check skips the copy.
	  */
	 public static void copyFromAssets(InputStream is,File desFile){
		 
		  if(desFile.exists())
		  {
		   desFile.delete();
		  }
		  if(!desFile.exists())
		  {
		   try
		   {
		    OutputStream os = new FileOutputStream(desFile);
		    // The stream is copied in 8192-byte chunks until read returns 0 or -1.
		    byte[] buf = new byte[8192];   //8k
		    int len = 0;
		    while ((len = is.read(buf)) > 0)
		    {
		     os.write(buf, 0, len);
		    }
		    is.close();
		    os.close();
		   }catch (IOException e){
		    e.printStackTrace();
		   }  
		  }
		 }
}
