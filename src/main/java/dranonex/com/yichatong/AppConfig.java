/*
 * Holds the server root and one full URL per endpoint, each built as root plus "/" plus a fixed
 * name. FankuiActivity posts to AddFeedback, and FindHelpTestActivity posts to GetLinKage,
 * GetLinKageCarLicense and AddHelpMeSearch.
 */
package dranonex.com.yichatong;

/**
 * 服务器地址。所有接口都建在同一个根地址上，根地址取自系统属性 yichatong.server。
 */
public final class AppConfig {
    /**
     * Read once, when the class initialises, with a built-in default when the property is unset.
     * Setting yichatong.server after AppConfig is first touched changes neither this value nor any
     * URL below. The value should not end in a slash, or every URL gets a double slash.
     */
    public static final String BASE_URL = System.getProperty("yichatong.server", "http://127.0.0.1:8089");
    /**
     * BASE_URL2 and BASE_URL3 are plain aliases of BASE_URL; every endpoint below is built on
     * BASE_URL itself.
     */
    public static final String BASE_URL2 = BASE_URL;
    public static final String BASE_URL3 = BASE_URL;

    /**
     * Each URL depends only on its string literal, kept with its exact spelling and case. Renaming
     * a field leaves the address unchanged, while editing the literal changes it.
     */
    public static final String AddFeedback = BASE_URL + "/" + "AddFeedback";
    public static final String AddHelpMeSearch = BASE_URL + "/" + "AddHelpMeSearch";
    public static final String AddLossDetail = BASE_URL + "/" + "AddLossDetail";
    public static final String AddOutRepair = BASE_URL + "/" + "AddOutRepair";
    public static final String AddPushCarOwner = BASE_URL + "/" + "AddPushCarOwner";
    public static final String AddRecordMessage = BASE_URL + "/" + "AddRecordMessage";
    public static final String AddShareEcap = BASE_URL + "/" + "AddShareEcap";
    /**
     * Some segments are all capitals and others mixed case. Every segment is sent exactly as
     * written, so keep each as it stands.
     */
    public static final String BINDCODE = BASE_URL + "/" + "BINDCODE";
    public static final String COVERLOSS = BASE_URL + "/" + "COVERLOSS";
    public static final String CapGetAskDetailV2 = BASE_URL + "/" + "CapGetAskDetailV2";
    public static final String CheckAccountInfo = BASE_URL + "/" + "CheckAccountInfo";
    public static final String DeleteLossInfo = BASE_URL + "/" + "DeleteLossInfo";
    public static final String ExportAskLisrExcel = BASE_URL + "/" + "ExportAskLisrExcel";
    public static final String ExportLossExcel = BASE_URL + "/" + "ExportLossExcel";
    public static final String FORCEDPUSH = BASE_URL + "/" + "FORCEDPUSH";
    public static final String GETASKLIST = BASE_URL + "/" + "GETASKLIST";
    public static final String GETASKREPLYGOODPLANDETAILLISTBYLOSSLISTTID = BASE_URL + "/" + "GETASKREPLYGOODPLANDETAILLISTBYLOSSLISTTID";
    public static final String GETCODECHECK = BASE_URL + "/" + "GETCODECHECK";
    public static final String GETCODELIST = BASE_URL + "/" + "GETCODELIST";
    public static final String GETCODELISTDETAIL = BASE_URL + "/" + "GETCODELISTDETAIL";
    public static final String GETPARTSQUOTEBYPUSH = BASE_URL + "/" + "GETPARTSQUOTEBYPUSH";
    public static final String GetAppVersionInfo = BASE_URL + "/" + "GetAppVersionInfo";
    public static final String GetAskDetail = BASE_URL + "/" + "GetAskDetail";
    public static final String GetAskReplyDetail = BASE_URL + "/" + "GetAskReplyDetail";
    public static final String GetCheckLossListInfo = BASE_URL + "/" + "GetCheckLossListInfo";
    public static final String GetCityList = BASE_URL + "/" + "GetCityList";
    public static final String GetHelpMeSearchDetail = BASE_URL + "/" + "GetHelpMeSearchDetail";
    public static final String GetHelpMeSearchList = BASE_URL + "/" + "GetHelpMeSearchList";
    public static final String GetHistoryLossList = BASE_URL + "/" + "GetHistoryLossList";
    /**
     * GetLinKage serves the paged report-number suggestions in FindHelpTestActivity, and
     * GetLinKageCarLicense serves its car lookup by report number.
     */
    public static final String GetLinKage = BASE_URL + "/" + "GetLinKage";
    public static final String GetLinKageCarLicense = BASE_URL + "/" + "GetLinKageCarLicense";
    public static final String GetLinKageDetail = BASE_URL + "/" + "GetLinKageDetail";
    public static final String GetLossListDetail = BASE_URL + "/" + "GetLossListDetail";
    public static final String GetLossListInfo = BASE_URL + "/" + "GetLossListInfo";
    public static final String GetLossListPhoto = BASE_URL + "/" + "GetLossListPhoto";
    public static final String GetMessageList = BASE_URL + "/" + "GetMessageList";
    public static final String GetNewsList = BASE_URL + "/" + "GetNewsList";
    public static final String GetOutRepairDetail = BASE_URL + "/" + "GetOutRepairDetail";
    public static final String GetOutRepairList = BASE_URL + "/" + "GetOutRepairList";
    public static final String GetOutRepairPartsTypeList = BASE_URL + "/" + "GetOutRepairPartsTypeList";
    public static final String GetOutRepairUpdateRecord = BASE_URL + "/" + "GetOutRepairUpdateRecord";
    public static final String GetPartsInfo = BASE_URL + "/" + "GetPartsInfo";
    public static final String GetRepairDepotDetail = BASE_URL + "/" + "GetRepairDepotDetail";
    public static final String GetRepairDepotList = BASE_URL + "/" + "GetRepairDepotList";
    public static final String GetStatusInfo = BASE_URL + "/" + "GetStatusInfo";
    public static final String GetUserInfoDetail = BASE_URL + "/" + "GetUserInfoDetail";
    /**
     * Like every entry here, ImageUpload is only a string; the request method and body format are
     * chosen by whatever code posts to it.
     */
    public static final String ImageUpload = BASE_URL + "/" + "ImageUpload";
    public static final String LOGIN = BASE_URL + "/" + "LOGIN";
    public static final String LoginDevice = BASE_URL + "/" + "LoginDevice";
    public static final String PUSHREPAIR = BASE_URL + "/" + "PUSHREPAIR";
    public static final String PhotoCheck = BASE_URL + "/" + "PhotoCheck";
    public static final String QUERYEDITLOSS = BASE_URL + "/" + "QUERYEDITLOSS";
    public static final String QUERYLOSS = BASE_URL + "/" + "QUERYLOSS";
    public static final String QUERYLOSSDETAIL = BASE_URL + "/" + "QUERYLOSSDETAIL";
    public static final String QUERYLOSSNOOFFER = BASE_URL + "/" + "QUERYLOSSNOOFFER";
    public static final String QUERYLOSSORIGIN = BASE_URL + "/" + "QUERYLOSSORIGIN";
    public static final String QUERYLOSSPLANDETAIL = BASE_URL + "/" + "QUERYLOSSPLANDETAIL";
    public static final String QUERYLOSSSTATUS = BASE_URL + "/" + "QUERYLOSSSTATUS";
    public static final String RETURNLOSS = BASE_URL + "/" + "RETURNLOSS";
    public static final String ResolutionImages = BASE_URL + "/" + "ResolutionImages";
    public static final String SUBMITCODECHECK = BASE_URL + "/" + "SUBMITCODECHECK";
    public static final String SUBMITPLAN = BASE_URL + "/" + "SUBMITPLAN";
    public static final String SaveLossInfo = BASE_URL + "/" + "SaveLossInfo";
    public static final String SaveLossListPhoto = BASE_URL + "/" + "SaveLossListPhoto";
    public static final String SaveOutRepair = BASE_URL + "/" + "SaveOutRepair";
    public static final String Search4sPrice = BASE_URL + "/" + "Search4sPrice";
    public static final String UPDATELOSS = BASE_URL + "/" + "UPDATELOSS";
    public static final String UPDATELOSSPART = BASE_URL + "/" + "UPDATELOSSPART";
    public static final String URGEPRICE = BASE_URL + "/" + "URGEPRICE";
    public static final String UpdateLossListStatus = BASE_URL + "/" + "UpdateLossListStatus";
    public static final String UpdateOutRepair = BASE_URL + "/" + "UpdateOutRepair";
    public static final String UpdateOutRepairPrice = BASE_URL + "/" + "UpdateOutRepairPrice";
    public static final String UpdatePassWord = BASE_URL + "/" + "UpdatePassWord";

    /**
     * The private constructor keeps the class a holder of constants; it is never instantiated.
     */
    private AppConfig() {
    }
}
