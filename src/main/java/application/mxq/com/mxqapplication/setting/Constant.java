/*
 * Process-wide mutable tables that start empty and are filled elsewhere. ToolUtils.getMonthDays
 * reads MonthMap for every month except February.
 */
package application.mxq.com.mxqapplication.setting;

import application.mxq.com.mxqapplication.moneyporket.data.BankItem;

import java.util.ArrayList;
import java.util.HashMap;

public class Constant {
    public static HashMap<Integer, Integer> MonthMap = new HashMap<>();
    public static ArrayList<BankItem> BankList = new ArrayList<>();
    public static ArrayList<String> JobList = new ArrayList<>();
}
