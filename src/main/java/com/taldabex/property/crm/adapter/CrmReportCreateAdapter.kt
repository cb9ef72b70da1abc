/*
 * Drives a multi-type report form list in which each CrmFormBean row is drawn by the item provider
 * whose itemViewType equals the row's operateType, and an unknown type maps to -100. The init
 * block builds and registers the providers once, and addItemProvider records each registered type
 * in typeList so that getItemType can check it. Setters such as setCommunityId, setIsCommit and
 * setOrderTypeData pass a value on to the providers held in fields. Uploaded images are kept in
 * imgMap by title and a location in cacheLocation, and updateImgData copies both back onto a fresh
 * list before handing it to setList.
 */
package com.taldabex.property.crm.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.taldabex.commonlib.order.bean.CrmFormBean
import com.taldabex.commonlib.order.bean.CrmFormValue
import com.taldabex.commonlib.order.bean.CrmReportLocationBean
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * Crm上报适配器
 * 按表单项的operateType展示对应的上报组件Cell
 */
class CrmReportCreateAdapter(reportType: Int) : BaseProviderMultiAdapter<CrmFormBean>() {


    /**
     * Without an argument, the report type passed on to the location provider is 0.
     */
    constructor() : this(0)

    /**----------------个性化封装参数---------------------*/

    // 上报类型，传给位置组件

    private var reportType: Int = reportType

    /**
     * 用于缓存上报过程中输入或确认的位置信息
     */
    var cacheLocation: CrmReportLocationBean? = null

    // 用于缓存上传的图片的Map集合<标题,图片CrmFormValue>
    private val imgMap = HashMap<String, CrmFormValue>()

    // 用于保存当前Adapter有关的itemViewType
    private val typeList = ArrayList<Int>()
    // 是否收费，传给签名组件
    private var charge = false
    //水印
    private var watermark = ""

    //输入框
    private var crmTextProvider: CrmReportItemTextProvider? = null
    //单选框
    private var crmRadioProvider: CrmReportItemRadioProvider? = null
    //多选框
    private var crmMultiChoiceProvider: CrmReportItemMultiChoiceProvider? = null
    //图片
    private var crmImageProvider: CrmReportItemImageProvider? = null
    //位置
    private var crmLocationProvider: CrmReportItemLocationProvider? = null
    //设备
    private var crmEquipmentProvider: CrmReportItemEquipmentProvider? = null
    //预约
    private var crmAppointmentProvider: CrmReportItemAppointmentProvider? = null
    //受理人
    private var crmAssignerProvider: CrmReportItemAssignerProvider? = null
    //签名
    private var crmSignatureItemProvider: CrmSignatureItemProvider? = null

    // 须在上面的属性初始化之后执行
    init {
        // Kotlin runs property initializers and init blocks in declaration order, so here the
        // provider fields above are already null and reportType, charge and watermark hold their
        // values; if this block moved above them, their initializers would reset the providers
        // created by initData to null.
        initData()
    }

    /**-------------------业务逻辑方法------------------*/

    /**
     * 方法描述：增加CellProvider数据将itemViewType自动添加至typeList
     */
    override fun addItemProvider(provider: BaseItemProvider<CrmFormBean>) {
        super.addItemProvider(provider)
        // typeList is the only record getItemType consults, so a provider registered without going
        // through this override would never be chosen for its rows.
        typeList.add(provider.itemViewType)
    }

    /**
     * 根据operateType返回item类型，未注册的类型返回-100
     */
    override fun getItemType(data: List<CrmFormBean>, position: Int): Int {
        // For example, a row with operateType 7 returns 7 because the appointment provider is
        // registered, while an operateType with no registered provider returns -100.
        return if (typeList.contains(data[position].operateType)) {
            data[position].operateType
        } else {
            -100
        }
    }

    /**
     * 方法描述：返回当前已经保存的图片
     */
    fun getSaveImage(): HashMap<String, CrmFormValue> {
        // The live map is returned, so callers see later saveImage and updateImgData changes and
        // can change it directly.
        return imgMap
    }

    /**
     * 方法描述：初始化CellProvider数据
     */
    fun initData() {
        //初始化每个item控件
        crmTextProvider = CrmReportItemTextProvider()
        crmRadioProvider = CrmReportItemRadioProvider()
        crmMultiChoiceProvider = CrmReportItemMultiChoiceProvider()
        crmImageProvider = CrmReportItemImageProvider()
        crmEquipmentProvider = CrmReportItemEquipmentProvider()
        crmAppointmentProvider = CrmReportItemAppointmentProvider()
        crmAssignerProvider = CrmReportItemAssignerProvider()
        crmLocationProvider = CrmReportItemLocationProvider(reportType)
        // charge and watermark still hold their initial false and empty values here; a later
        // setWatermark reaches the signature provider through setWater, not through this
        // constructor.
        crmSignatureItemProvider = CrmSignatureItemProvider(charge,watermark)
        //添加进入适配器
        addItemProvider(crmTextProvider!!)
        addItemProvider(crmRadioProvider!!)
        addItemProvider(crmMultiChoiceProvider!!)
        addItemProvider(crmImageProvider!!)
        addItemProvider(crmLocationProvider!!)
        addItemProvider(crmEquipmentProvider!!)
        addItemProvider(crmAppointmentProvider!!)
        addItemProvider(crmAssignerProvider!!)
        addItemProvider(crmSignatureItemProvider!!)
        // These three providers are registered for their types but kept in no field, so none of
        // the setters below reach them.
        addItemProvider(CrmReportItemCooperatorProvider())
        addItemProvider(CrmReportItemFeeProvider())
        addItemProvider(CrmItemNoneProvider())


    }

    /**
     * 方法描述：保存上传的图片
     */
    fun saveImage(title: String, formValue: CrmFormValue) {
        // A second image saved under the same title replaces the first.
        imgMap[title] = formValue
    }

    /**
     * 方法描述：设置小区Id
     */
    fun setCommunityId(communityId: String) {
        crmEquipmentProvider?.setCommunityId(communityId)
        crmAssignerProvider?.setCommunityId(communityId)
        crmLocationProvider?.setCommunityId(communityId)
    }

    /**
     * 方法描述：设置是否已提交，用于必填项的校验提示
     */
    fun setIsCommit(commit: Boolean) {
        crmTextProvider?.setOnCommit(commit)
        crmRadioProvider?.setOnCommit(commit)
        crmMultiChoiceProvider?.setOnCommit(commit)
        crmImageProvider?.setOnCommit(commit)
        crmLocationProvider?.setOnCommit(commit)
        crmEquipmentProvider?.setOnCommit(commit)
        crmAppointmentProvider?.isOnCommit = commit
        crmAssignerProvider?.setOnCommit(commit)
        crmSignatureItemProvider?.setOnCommit(commit)
    }

    /**
     * 方法描述：设置各组件的isOnOffline状态
     */
    fun setIsOnOffline(isOnOffline: Boolean) {
        crmTextProvider?.setOnOffline(isOnOffline)
        crmRadioProvider?.setOnOffline(isOnOffline)
        crmMultiChoiceProvider?.setOnOffline(isOnOffline)
        crmImageProvider?.setOnOffline(isOnOffline)
        crmLocationProvider?.setOnOffline(isOnOffline)
        crmEquipmentProvider?.setOnOffline(isOnOffline)
        crmAppointmentProvider?.isOnOffline = isOnOffline
        crmAssignerProvider?.setOnOffline(isOnOffline)
    }

    /**
     * 方法描述：设置位置组件的orderSourceCode
     */
    fun setOrderSourceCode(orderSourceCode: String) {
        crmLocationProvider?.setOrderSourceCode(orderSourceCode)
    }

    /**
     * 方法描述：设置分类和二级分类
     */
    fun setOrderTypeData(
        orderTypeId: String?,
        orderDetailTypeId: String?
    ) {
        crmAssignerProvider?.setOrderTypeId(orderTypeId)
        crmAssignerProvider?.setOrderDetailTypeId(orderDetailTypeId)
    }

    /**
     * 方法描述：设置水印
     */
    fun setWatermark(watermark: String?) {

        crmSignatureItemProvider?.setWater(watermark)
    }

    fun updateImgData(mutableList: MutableList<CrmFormBean>?){
        if (mutableList==null){
            // A null list goes straight to setList and leaves imgMap and cacheLocation as they
            // were.
            setList(mutableList)
        }else {
            // imgBean collects only saved images whose titles match image rows (operateType 4) of
            // the new list; with imgMap holding titles A and B and a new list whose only image row
            // is titled A, row A gets its saved value back and imgMap ends up holding just A.
            val imgBean = hashMapOf<String, CrmFormValue>()
            mutableList.forEach {
                if (it.operateType == 4) {
                    if (it.title != null) {
                        val value = imgMap[it.title!!]
                        if (value != null) {
                            it.value = value
                            imgBean[it.title!!] = value
                        }
                    }
                }
                // For location rows (operateType 5), an existing locationValue becomes the cached
                // location, and a row without one is given the cached object, created empty if
                // none exists yet, so such rows refer to one CrmReportLocationBean instance that
                // also persists across calls.
                if (it.operateType == 5) {
                    if (it.value != null) {
                        var locationValue = it.value?.locationValue
                        if (locationValue!=null){
                            cacheLocation = locationValue
                        }
                    }
                    if (it.value == null) {
                        var formValue = CrmFormValue()
                        if (cacheLocation==null){
                            cacheLocation = CrmReportLocationBean()
                        }
                        formValue.locationValue = cacheLocation
                        it.value = formValue
                    } else {
                        if (it.value?.locationValue==null){
                            if (cacheLocation==null){
                                cacheLocation = CrmReportLocationBean()
                            }
                            it.value!!.locationValue = cacheLocation
                        }
                    }
                }
            }
            // Refilling the existing map rather than replacing it keeps any reference returned by
            // getSaveImage in step.
            imgMap.clear()
            imgMap.putAll(imgBean)
            setList(mutableList)
        }
    }
}
