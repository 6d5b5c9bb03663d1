/*
 * Sets up process-wide state when the app starts: onCreate initializes the crash handler, the
 * image loader, and the payment, push and IM SDKs, and fills three static lookup tables in
 * Constant that other screens read: month lengths for the current year, the bank card list and the
 * job list. The three table builders are public static, so they can be rerun; initMonthMap takes
 * the year as a parameter and overwrites all twelve entries.
 */
package application.mxq.com.mxqapplication;

import android.content.Context;

import application.mxq.com.mxqapplication.moneyporket.data.BankItem;
import application.mxq.com.mxqapplication.setting.Constant;
import application.mxq.com.mxqapplication.utils.CrashHandler;
import application.mxq.com.mxqapplication.utils.ToolUtils;

import cn.jpush.android.api.JPushInterface;

import com.fuiou.pay.FyPay;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import io.rong.imkit.RongIM;

import java.util.Calendar;

public class Application extends android.app.Application {

	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler.getInstance().init(getApplicationContext());
		// 初始化ImageLoader
		initImageLoader(this);
		// 初始化月份最大天数
		initMonthMap(Calendar.getInstance().get(Calendar.YEAR));
		// 初始化银行卡列表
		initBankList();
		// 初始化职业列表
		initJobList();
		// 富友金融初始化
		FyPay.init(this);
		// 推送初始化
		JPushInterface.init(this);
		JPushInterface.setDebugMode(false);
		// 融云初始化
		RongIM.init(this);
		// 初始化定位
		RongCloudCase.init(this);
		// 初始化融云即时通信事件监听
		RongCloudEvent.init(this);
	}

	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * Keys are months numbered 1 to 12, not Calendar's 0-based MONTH values; each put overwrites,
	 * so calling again with another year can only change February.
	 */
	public static void initMonthMap(int curYear) {
		// 初始化每个月的天数
		Constant.MonthMap.put(1, 31);
		if (ToolUtils.checkLeapYear(curYear)) {
			// 是闰年
			Constant.MonthMap.put(2, 29);
		} else {
			Constant.MonthMap.put(2, 28);
		}
		Constant.MonthMap.put(3, 31);
		Constant.MonthMap.put(4, 30);
		Constant.MonthMap.put(5, 31);
		Constant.MonthMap.put(6, 30);
		Constant.MonthMap.put(7, 31);
		Constant.MonthMap.put(8, 31);
		Constant.MonthMap.put(9, 30);
		Constant.MonthMap.put(10, 31);
		Constant.MonthMap.put(11, 30);
		Constant.MonthMap.put(12, 31);
	}

	public static void initBankList() {
		// Cleared first so a repeated call rebuilds the same fifteen entries instead of appending
		// duplicates; list order is the order they are added here.
		Constant.BankList.clear();

		// Each entry takes an icon resource, a display name, a code string and two amount texts,
		// stored as given.
		Constant.BankList.add(new BankItem(R.mipmap.ic_bank_icbc, "工商银行",
				"0801020000", "2万", "2万"));
		Constant.BankList.add(new BankItem(R.mipmap.ic_bank_abc, "农业银行",
				"0801030000", "5万", "5万"));
		Constant.BankList.add(new BankItem(R.mipmap.ic_bank_china, "中国银行",
				"0801040000", "5万", "10万"));
		Constant.BankList.add(new BankItem(R.mipmap.ic_bank_jianshe, "建设银行",
				"0801050000", "5万", "10万"));
		Constant.BankList.add(new BankItem(R.mipmap.ic_bank_youchu, "邮政储蓄银行",
				"0801000000", "5万", "20万"));
		Constant.BankList.add(new BankItem(R.mipmap.ic_bank_zhongxin, "中信银行",
				"0803020000", "5万", "20万"));
		Constant.BankList.add(new BankItem(R.mipmap.ic_bank_guangda, "光大银行",
				"0803030000", "5万", "20万"));
		Constant.BankList.add(new BankItem(R.mipmap.ic_bank_minsheng, "民生银行",
				"0803050000", "5万", "20万"));
		Constant.BankList.add(new BankItem(R.mipmap.ic_bank_pingan, "平安银行",
				"0804100000", "5万", "20万"));
		Constant.BankList.add(new BankItem(R.mipmap.ic_bank_xingye, "兴业银行",
				"0803090000", "1万", "5万"));
		Constant.BankList.add(new BankItem(R.mipmap.ic_bank_zhaoshang, "招商银行",
				"0803080000", "1000元", "5万"));
		Constant.BankList.add(new BankItem(R.mipmap.ic_bank_guangfa, "广发银行",
				"0803060000", "5万", "20万"));
		
		Constant.BankList.add(new BankItem(R.mipmap.ic_bank_huaxia, "华夏银行",
				"0803040000", "5万", "20万"));
		Constant.BankList.add(new BankItem(R.mipmap.ic_bank_pufa, "浦发银行",
				"0803100000", "49999元", "49999元"));
		Constant.BankList.add(new BankItem(R.mipmap.ic_cob, "交通银行",
				"0803010000", "5万", "5万"));
	}

	public static void initJobList() {
		// No clear() here, so each call appends another fourteen entries to Constant.JobList.
		Constant.JobList.add("计算机/互联网/通信");
		Constant.JobList.add("生产/工艺/制造");
		Constant.JobList.add("医疗/护理/制药");
		Constant.JobList.add("金融/银行/投资/保险");
		Constant.JobList.add("商业/服务业/个体经营");
		Constant.JobList.add("文化/广告/传媒");
		Constant.JobList.add("娱乐/艺术/表演");
		Constant.JobList.add("律师/法务");
		Constant.JobList.add("教育/培训");
		Constant.JobList.add("公务员/行政/事业单位");
		Constant.JobList.add("模特");
		Constant.JobList.add("空姐");
		Constant.JobList.add("学生");
		Constant.JobList.add("其他职业");
	}
}
