/*
 * Holds the absolute address of every remote endpoint the app calls, as static strings, one per
 * operation, all sharing one host and path prefix. The segment before the action (WorkOrder,
 * Customer, Accessory, Statement and so on) groups the actions. Each string's ending decides how a
 * request address is built. If it ends in a parameter name and an equals sign, a value is appended
 * directly. If it ends in a bare question mark, a whole query such as a=1&b=2 is appended. If it
 * ends in the action name, no query is expected in the address. The class holds no logic and no
 * other state.
 */
package com.selnerio.esh.common;

/**
 * Every member is static, so it is read as ConstantValue.name without an instance. None is final,
 * so assigning a field anywhere changes the address every later reader builds on.
 */
public class ConstantValue {
	/**新建联系人*/
	public static String createCustomerContact = "https://api.fieldservice.example/api/v405/Customer/CreateCustomerContact";
	/**查看合同*/
	public static String getCustomerContract = "https://api.fieldservice.example/api/v405/Customer/GetCustomerContract?contractId=";
	/**回访*/
	public static String getReturnVisitByProcessId = "https://api.fieldservice.example/api/v405/WorkOrder/GetReturnVisitByProcessId?workOrderId=";
	/**指派：查询服务人员*/
	public static String getWorkOrderServicePersons = "https://api.fieldservice.example/api/v405/WorkOrder/GetServicePersons?";
	/**指派：查询服务网点*/
	public static String getWorkOrderServiceNetworks = "https://api.fieldservice.example/api/v405/WorkOrder/GetServiceNetworks?";
	/**售后：售后登记 新增售后*/
	public static String saledAccessoryEnter = "https://api.fieldservice.example/api/v405/Accessory/SaledEnter";
	/**选择设备配件*/
	public static String getStockCategoryAndProductList = "https://api.fieldservice.example/api/v405/Accessory/GetStockCategoryAndProductList?serviceSpaceId=";
	/**服务空间-权限管理 新建角色*/
	public static String createRole = "https://api.fieldservice.example/api/v405/OrganizationPerson/CreateRole";
	/**获取客户订阅分类*/
	public static String getCustomerSubscribeCategorys = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerSubscribeCategorys?serviceSpaceId=";
	/**查询合同授权*/
	public static String getContractPermissions = "https://api.fieldservice.example/api/v405/Account/GetContractPermissions?serviceSpaceId=";
	/**工作台 根据用户id获取视图*/
	public static String getMyWorkbench = "https://api.fieldservice.example/api/v405/Home/GetMyWorkbench?serviceSpaceId=";
	/**统计报表 服务评价*/
	public static String getPerformanceCardByServiceEvaluate = "https://api.fieldservice.example/api/v405/StatisticalReport/GetPerformanceCardByServiceEvaluate?serviceSpaceId=";
	/**删除联系人*/
	public static String deleteCustomerContact = "https://api.fieldservice.example/api/v405/Customer/DeleteCustomerContact";
	/**根据合同Id查询产品*/
	public static String getCustomerProductsByContractId = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProductsByContractId?contractId=";
	/**出入库 获取调拨单明细*/
	public static String getAllocationByWorkOrderId = "https://api.fieldservice.example/api/v405/WorkOrder/GetAllocationByWorkOrderId?workOrderId=";
	/**获取服务人员派单列表*/
	public static String getDispatchPersonList = "https://api.fieldservice.example/api/v405/WorkOrder/GetDispatchPersonList";
	/**检查收费项目*/
	public static String checkDeductionFeeItem = "https://api.fieldservice.example/api/v405/WorkOrder/CheckDeductionFeeItem";
	/**领用退货*/
	public static String returnAccessoryGoods = "https://api.fieldservice.example/api/v405/Accessory/ReturnGoods";
	/**添加配件 获取机构的分类和产品*/
	public static String getOrgCategoryAndAccessoryList = "https://api.fieldservice.example/api/v405/Accessory/GetOrgCategoryAndAccessoryList?serviceSpaceId=";
	/**编辑自定义角色*/
	public static String editRole = "https://api.fieldservice.example/api/v405/OrganizationPerson/EditRole";
	/**根据订阅创建工单*/
	public static String createWorkOrderByCustomerSubscribeId = "https://api.fieldservice.example/api/v405/CustomerService/CreateWorkOrderByCustomerSubscribeId";
	/**查询服务计划授权*/
	public static String getServicePlanPermissions = "https://api.fieldservice.example/api/v405/Account/GetServicePlanPermissions?serviceSpaceId=";
	/**更新工作台视图到个人*/
	public static String setStaffView = "https://api.fieldservice.example/api/v405/Home/SetStaffView";
	/**统计报表 服务评价*/
	public static String getPerformancePieByServiceEvaluate = "https://api.fieldservice.example/api/v405/StatisticalReport/GetPerformancePieByServiceEvaluate?serviceSpaceId=";
	/**根据联系人id查询联系人*/
	public static String getCustomerContact = "https://api.fieldservice.example/api/v405/Customer/GetCustomerContact?contactId=";
	/**取客户合同附件*/
	public static String getCustomerContractFile = "https://api.fieldservice.example/api/v405/Customer/GetCustomerContractFile?contractId=";
	/**工作台 根据服务人员id获取单据统计*/
	public static String getWorkOrderStaticByUserId = "https://api.fieldservice.example/api/v405/WorkOrder/GetWorkOrderStaticByUserId?serviceSpaceId=";
	/**获取服务人员派单地图列表(当前空间下)*/
	public static String getDispatchPersonMapList = "https://api.fieldservice.example/api/v405/WorkOrder/GetDispatchPersonMapList";
	/**获取指派的服务网点（或服务人员）*/
	public static String getAssignedServiceNetwork = "https://api.fieldservice.example/api/v405/WorkOrder/GetAssignedServiceNetwork?workOrderId=";
	/**获取出入库（调拨）列表（高级搜索项）*/
	public static String getAllocationFilter = "https://api.fieldservice.example/api/v405/Accessory/GetAllocationFilter?";
	/**根据审批人id查询审批单*/
	public static String getApprovalSheetsByApproverId = "https://api.fieldservice.example/api/v405/Approval/GetApprovalSheetsByApproverID?userId=";
	/**删除自定义角色*/
	public static String deleteRole = "https://api.fieldservice.example/api/v405/OrganizationPerson/DeleteRole";
	/**工单创建*/
	public static String getWorkOrderFildesByCustomerSubscribeId = "https://api.fieldservice.example/api/v405/CustomerService/GetWorkOrderFildesByCustomerSubscribeId?userId=";
	/**查询客户收费项目授权*/
	public static String getCustomerFeeItemPermissions = "https://api.fieldservice.example/api/v405/Account/GetCustomerFeeItemPermissions";
	/**
	 * Read side of setStaffView. The string ends at serviceSpaceId=, so a space id such as 12 is
	 * appended to give serviceSpaceId=12, and any further parameter must be joined with an
	 * ampersand.
	 */
	public static String getStaffView = "https://api.fieldservice.example/api/v405/Home/GetStaffView?serviceSpaceId=";
	/**统计报表 服务评价*/
	public static String getPerformanceTableByServiceEvaluate = "https://api.fieldservice.example/api/v405/StatisticalReport/GetPerformanceTableByServiceEvaluate?serviceSpaceId=";
	/**联系人关键字搜索联系人*/
	public static String getCustomerContactsBySearchKey = "https://api.fieldservice.example/api/v405/Customer/GetCustomerContactsBySearchKey?serviceSpaceId=";
	/**新建收费计划*/
	public static String createReceivablesPlan = "https://api.fieldservice.example/api/v405/Customer/CreateReceivablesPlan";
	/**
	 * Only serviceSpaceId is named in the string, although the field name mentions a user id; any
	 * user parameter must come after the appended space id as &name=value.
	 */
	public static String getWorkOrderListByUserId = "https://api.fieldservice.example/api/v405/WorkOrder/GetWorkOrderListByByUserId?serviceSpaceId=";
	/**获取派单人员地图列表（高级搜索项）*/
	public static String getDispatchPersonFilter = "https://api.fieldservice.example/api/v405/WorkOrder/GetDispatchPersonFilter";
	/**保存手写签名*/
	public static String saveSignature = "https://api.fieldservice.example/api/v405/WorkOrder/SaveSignature";
	/**获取出入库（调拨）列表*/
	public static String getAllocationList = "https://api.fieldservice.example/api/v405/Accessory/GetAllocationList?";
	/**
	 * Matches getApprovalSheetsByApproverId and getApprovalSheetsByOriginatorId: all three end at
	 * userId=, so the user id is appended the same way and only the action segment differs.
	 */
	public static String getApprovalSheetsByCcId = "https://api.fieldservice.example/api/v405/Approval/GetApprovalSheetsByCCID?userId=";
	/**企业通讯录关键字搜索联系人*/
	public static String getNetworkAddressBySearchKey = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetNetworkAddressBySearchKey?serviceSpaceId=";
	/**获取邮件地址 查询*/
	public static String getCustomerMailFilter = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerMailFilter?serviceSpaceId=";
	/**检查是否已注册*/
	public static String checkRegist = "https://api.fieldservice.example/api/v405/Account/CheckRegist?userId=";
	/**获取对账订单筛选项*/
	public static String getCustomerStatementFilter = "https://api.fieldservice.example/api/v405/Statement/GetCustomerStatementFilter?serviceSpaceId=";
	/**统计报表 获取配件卡片信息*/
	public static String getAccessoryCard = "https://api.fieldservice.example/api/v405/StatisticalReport/GetAccessoryCard?serviceSpaceId=";
	/**客户联系人高级搜索*/
	public static String getCustomerContactFilter = "https://api.fieldservice.example/api/v405/Customer/GetCustomerContactFilter?serviceSpaceId=";
	/**生成收款单*/
	public static String createReceivablesBill = "https://api.fieldservice.example/api/v405/Customer/CreateReceivablesBill";
	/**
	 * No query part. Nothing can be appended after the action name without first adding a question
	 * mark, so the address carries no inputs for this action.
	 */
	public static String reAssigned = "https://api.fieldservice.example/api/v405/WorkOrder/ReAssigned";
	/**提交订阅*/
	public static String subscribeWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/Subscribe";
	/**工单上传附件*/
	public static String postWorkOrderFiles = "https://api.fieldservice.example/api/v405/WorkOrder/Postfiles";
	/**获取出入库详情（高级搜索项）*/
	public static String getAccessoryAllocationDetailFilter = "https://api.fieldservice.example/api/v405/Accessory/GetAccessoryAllocationDetailFilter";
	/**新建审批单*/
	public static String createApprovalSheet = "https://api.fieldservice.example/api/v405/Approval/CreateApprovalSheet";
	/**网点通讯录获取联系人*/
	public static String getNetworkAddress = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetNetworkAddress?serviceSpaceId=";
	/**获取邮件地址 关键字查询*/
	public static String getCustomerMailBySearchKey = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerMailBySearchKey?serviceSpaceId=";
	/**
	 * Takes a user id after userId=, unlike checkHasTelephone, which ends at telephone=. Swapping
	 * the two fields would send the value under the wrong parameter name.
	 */
	public static String checkTelephone = "https://api.fieldservice.example/api/v405/Account/CheckTelephone?userId=";
	/**已对账订单高级搜索*/
	public static String getCustomerStatementedFilter = "https://api.fieldservice.example/api/v405/Statement/GetCustomerStatementedFilter?serviceSpaceId=";
	/**统计报表 获取配件柱状图数据 */
	public static String getAccessoryBar = "https://api.fieldservice.example/api/v405/StatisticalReport/GetAccessoryBar?serviceSpaceId=";
	/**删除客户项目*/
	public static String deleteCustomerProject = "https://api.fieldservice.example/api/v405/Customer/DeleteCustomerProject?";
	/**获取收费计划高级搜索*/
	public static String getReceivablesPlanFilter = "https://api.fieldservice.example/api/v405/Customer/GetReceivablesPlanFilter?serviceNetworkId=";
	/**根据工单编号，取工单的服务报告*/
	public static String getWorkOrderReport = "https://api.fieldservice.example/api/v405/WorkOrder/GetReport?workOrderId=";
	/**编辑订阅*/
	public static String editSubscribe = "https://api.fieldservice.example/api/v405/WorkOrder/EditSubscribe";
	/**入库单 查询*/
	public static String getOrgStockFilter = "https://api.fieldservice.example/api/v405/Accessory/GetOrgStockFilter?serviceSpaceId=";
	/**根据单品SN或条码号 获取出入库列表*/
	public static String getAccessoryAllocationDetailBySearchKey = "https://api.fieldservice.example/api/v405/Accessory/GetAccessoryAllocationDetailBySearchKey";
	/**审批审批单*/
	public static String approvalApprovalSheet = "https://api.fieldservice.example/api/v405/Approval/ApprovalApprovalSheet";
	/**设置常用网点*/
	public static String setDefaultNetworkAddress = "https://api.fieldservice.example/api/v405/OrganizationPerson/SetDefaultNetworkAddress";
	/**获取邮件地址详情*/
	public static String getCustomerMail = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerMail?id=";
	/**设置服务人员头像*/
	public static String updateHeadImage = "https://api.fieldservice.example/api/v405/Account/UpdateHeadImage";
	/**查询客户对账订单收款明细*/
	public static String getOrderPayDetails = "https://api.fieldservice.example/api/v405/Statement/GetOrderPayDetails?serviceSpaceId=";
	/**统计报表 配件表格*/
	public static String getAccessoryTable = "https://api.fieldservice.example/api/v405/StatisticalReport/GetAccessoryTable?serviceSpaceId=";
	/**
	 * Paired with getCustomerProjectFile, which reads by projectId=. This delete address has no
	 * query, so the file to remove is not named in the address itself.
	 */
	public static String delCustomerProjectFile = "https://api.fieldservice.example/api/v405/Customer/DelCustomerProjectFile";
	/**客户收费计划关键字搜索*/
	public static String getReceivablesPlanBySearchKey = "https://api.fieldservice.example/api/v405/Customer/GetReceivablesPlanBySearchKey";
	/**暂存服务报告*/
	public static String tempStorageReport = "https://api.fieldservice.example/api/v405/WorkOrder/TempStorageReport";
	/**服务人员完成工单*/
	public static String finishWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/Finish";
	/**配件管理 设置安全库存*/
	public static String setLowerLimit = "https://api.fieldservice.example/api/v405/Accessory/SetLowerLimit";
	/**根据出入库单id取出入库详情*/
	public static String getAllocationDetail = "https://api.fieldservice.example/api/v405/Accessory/GetAllocationDetail?";
	/**查询审批模板列表*/
	public static String getApprovalTemplates = "https://api.fieldservice.example/api/v405/Approval/GetApprovalTemplates?serviceSpaceId=";
	/**删除通讯地址*/
	public static String deleteNetworkAddress = "https://api.fieldservice.example/api/v405/OrganizationPerson/DeleteNetworkAddress";
	/**修改邮件状态*/
	public static String changeCustomerMailStatus = "https://api.fieldservice.example/api/v405/CustomerService/ChangeCustomerMailStatus";
	/**工作台 转服务人员*/
	public static String changeServicePerson = "https://api.fieldservice.example/api/v405/Account/ChangeServicePerson";
	/**根据关键字查询订单*/
	public static String getCustomerStatementOrderBySearchKey = "https://api.fieldservice.example/api/v405/Statement/GetCustomerStatementOrderBySearchKey?serviceSpaceId=";
	/**获取按服务客户对账卡片数据*/
	public static String getStatementCardByCustomer = "https://api.fieldservice.example/api/v405/StatisticalReport/GetStatementCardByCustomer?serviceSpaceId=";
	/**关键字客户项目筛选*/
	public static String getCustomerProjectsBySearchKey = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProjectsBySearchKey?serviceSpaceId=";
	/**查询收款单列表*/
	public static String getReceivablesBillList = "https://api.fieldservice.example/api/v405/Customer/GetReceivablesBillList?receivablesplanid=";
	/**提交服务报告*/
	public static String reportWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/Report";
	/**取消工单*/
	public static String cancelWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/Cancel";
	/**获取机构中的产品（即：入库单中的产品）*/
	public static String getOrgStock = "https://api.fieldservice.example/api/v405/Accessory/GetOrgStock?serviceSpaceId=";
	/**
	 * Ends with a bare question mark, so a complete query such as a=1&b=2 is appended. Adding a
	 * second question mark would make the first parameter name start with a literal ?.
	 */
	public static String getCreateAllocationInit = "https://api.fieldservice.example/api/v405/Accessory/GetCreateAllocationInit?";
	/**根据模板id查询审批模板*/
	public static String getApprovalTemplate = "https://api.fieldservice.example/api/v405/Approval/GetApprovalTemplate?templateId=";
	/**编辑网点通讯地址*/
	public static String editNetworkAddress = "https://api.fieldservice.example/api/v405/OrganizationPerson/EditNetworkAddress";
	/**保存邮件备注*/
	public static String saveCustomerMailRemark = "https://api.fieldservice.example/api/v405/CustomerService/SaveCustomerMailRemark";
	/**查询产品授权*/
	public static String getProductPermissions = "https://api.fieldservice.example/api/v405/Account/GetProductPermissions";
	/**关键字搜索对账订单*/
	public static String getCustomerStatementBySearchKey = "https://api.fieldservice.example/api/v405/Statement/GetCustomerStatementBySearchKey?serviceSpaceId=";
	/**获取按服务客户对账折线数据*/
	public static String getStatementLineByCustomer = "https://api.fieldservice.example/api/v405/StatisticalReport/GetStatementLineByCustomer?serviceSpaceId=";
	/**附近客户合同*/
	public static String getNearCustomerProjects = "https://api.fieldservice.example/api/v405/Customer/GetNearCustomerProjects";
	/**删除收款单*/
	public static String deleteReceivablesBill = "https://api.fieldservice.example/api/v405/Customer/DeleteReceivablesBill";
	/**修改服务报告*/
	public static String editWorkOrderReport = "https://api.fieldservice.example/api/v405/WorkOrder/EditReport";
	/**工单关键字查询*/
	public static String getWorkOrdersBySearchKey = "https://api.fieldservice.example/api/v405/WorkOrder/GetWorkOrdersBySearchKey";
	/**服务人员或网点 查询*/
	public static String getNetWorkStock = "https://api.fieldservice.example/api/v405/Accessory/GetNetWorkStock?serviceSpaceId=";
	/**获取调拨出库列表数据*/
	public static String getAllocationExportStock = "https://api.fieldservice.example/api/v405/Accessory/GetAllocationExportStock?serviceSpaceId=";
	/**设置审批单为已查看*/
	public static String setApprovalSheetReaded = "https://api.fieldservice.example/api/v405/Approval/SetApprovalSheetReaded";
	/**添加通讯地址*/
	public static String createNetworkAddress = "https://api.fieldservice.example/api/v405/OrganizationPerson/CreateNetworkAddress";
	/**删除邮件*/
	public static String deleteCustomerMail = "https://api.fieldservice.example/api/v405/CustomerService/DeleteCustomerMail";
	/**判断手机号是否已注册*/
	public static String checkHasTelephone = "https://api.fieldservice.example/api/v405/Account/CheckHasTelephone?telephone=";
	/**搜索已对账订单*/
	public static String getCustomerStatementedBySearchKey = "https://api.fieldservice.example/api/v405/Statement/GetCustomerStatementedBySearchKey?serviceSpaceId=";
	/**获取按服务客户对账饼图数据*/
	public static String getStatementPieByCustomer = "https://api.fieldservice.example/api/v405/StatisticalReport/GetStatementPieByCustomer?serviceSpaceId=";
	/**客户项目高级搜索*/
	public static String getCustomerProjectFilter = "https://api.fieldservice.example/api/v405/customer/GetCustomerProjectFilter?serviceNetworkId=";
	/**查询收费计划*/
	public static String getReceivablesPlan = "https://api.fieldservice.example/api/v405/Customer/GetReceivablesPlan?receivablesPlanId=";
	/**接收工单*/
	public static String acceptWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/Accept";
	/**删除工单*/
	public static String deleteWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/Delete";
	/**获取服务人员配件管理*/
	public static String getStaffStock = "https://api.fieldservice.example/api/v405/Accessory/GetStaffStock?serviceSpaceId=";
	/**获取调拨入库列表数据*/
	public static String getAllocationEnterStock = "https://api.fieldservice.example/api/v405/Accessory/GetAllocationEnterStock?serviceSpaceId=";
	/**查询当前人员待处理的审批单数*/
	public static String getPendingApprovalSheetCount = "https://api.fieldservice.example/api/v405/Approval/GetPendingApprovalSheetCount?serviceSpaceId=";
	/**查询消息通道列表*/
	public static String getMessageAccounts = "https://api.fieldservice.example/api/v405/Message/GetMessageAccounts?staffId=";
	/**接收邮件*/
	public static String receiveCustomerMail = "https://api.fieldservice.example/api/v405/CustomerService/ReceiveCustomerMail";
	/**用户登录*/
	public static String login = "https://api.fieldservice.example/api/v405/Account/Login";
	/**根据对账单id取对账单*/
	public static String getStatementById = "https://api.fieldservice.example/api/v405/Statement/GetStatementById?id=";
	/**获取按服务客户对账柱图数据*/
	public static String getStatementBarByCustomer = "https://api.fieldservice.example/api/v405/StatisticalReport/GetStatementBarByCustomer?serviceSpaceId=";
	/**获取项目详情*/
	public static String getCustomerProjectDetail = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProjectDetail?projectId=";
	/**删除收费计划*/
	public static String deleteReceivablesPlan = "https://api.fieldservice.example/api/v405/Customer/DeleteReceivablesPlan";
	/**修改接收*/
	public static String editAcceptWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/EditAccept";
	/**服务人员接收配件*/
	public static String receiveGoods = "https://api.fieldservice.example/api/v405/WorkOrder/ReceiveGoods";
	/**获取服务人员配件管理 高级搜索*/
	public static String getStaffStockFilter = "https://api.fieldservice.example/api/v405/Accessory/GetStaffStockFilter?serviceSpaceId=";
	/**
	 * Despite ByProcessId in the name, the only parameter written into the string is
	 * serviceSpaceId. Any process or allocation id has to follow the appended space id, joined by
	 * an ampersand.
	 */
	public static String getAllocationStockByProcessId = "https://api.fieldservice.example/api/v405/Accessory/GetAllocationStockByProcessId?serviceSpaceId=";
	/**撤回审批单*/
	public static String cancelApprovalSheet = "https://api.fieldservice.example/api/v405/Approval/CancelApprovalSheet";
	/**查询消息通道详情（消息列表）*/
	public static String getMessageAccountById = "https://api.fieldservice.example/api/v405/Message/GetMessageAccountByID?staffId=";
	/**关联邮箱与客户*/
	public static String relationCustomerMailCustomer = "https://api.fieldservice.example/api/v405/CustomerService/RelationCustomerMailCustomer";
	/**修改服务人员手机号码*/
	public static String updatePhone = "https://api.fieldservice.example/api/v405/Account/UpdatePhone";
	/**
	 * Statement-segment version of GetStatement. getStatement_WorkOrder reaches the same action
	 * name under WorkOrder with the same workOrderId= tail, so the two fields point at different
	 * endpoints.
	 */
	public static String getStatement = "https://api.fieldservice.example/api/v405/Statement/GetStatement?workOrderId=";
	/**获取按服务网点对账卡片数据*/
	public static String getStatementCardByNetWork = "https://api.fieldservice.example/api/v405/StatisticalReport/GetStatementCardByNetWork?serviceSpaceId=";
	/**获取项目详情*/
	public static String getCustomerProject = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProject?projectId=";
	/**删除服务计划*/
	public static String deleteServicePlan = "https://api.fieldservice.example/api/v405/Customer/DeleteServicePlan";
	/**
	 * A separate upload action from postWorkOrderFiles, which ends in Postfiles in the same
	 * WorkOrder segment. The two strings are distinct addresses and are not interchangeable.
	 */
	public static String uploadReportFiles = "https://api.fieldservice.example/api/v405/WorkOrder/UploadReportFiles";
	/**修改接收配件*/
	public static String editReceiveGoods = "https://api.fieldservice.example/api/v405/WorkOrder/EditReceiveGoods";
	/**服务人员或网点 高级搜索*/
	public static String getNetWorkStockFilter = "https://api.fieldservice.example/api/v405/Accessory/GetNetWorkStockFilter?serviceSpaceId=";
	/**获取调拨流程*/
	public static String getAllocationProcess = "https://api.fieldservice.example/api/v405/Accessory/GetAllocationProcess?";
	/**删除审批单*/
	public static String deleteApprovalSheet = "https://api.fieldservice.example/api/v405/Approval/DeleteApprovalSheet";
	/**消息通道置顶*/
	public static String messageAccountTop = "https://api.fieldservice.example/api/v405/Message/MessageAccountTop";
	/**
	 * Mail-keyed version of getWorkOrderFildesByCustomerSubscribeId and
	 * getWorkOrderFildesByServiceReminderId. All three end at userId=, so the user id comes first
	 * and any mail id follows as an ampersand parameter.
	 */
	public static String getWorkOrderFildesByCustomerMailId = "https://api.fieldservice.example/api/v405/CustomerService/GetWorkOrderFildesByCustomerMailId?userId=";
	/**获取验证码*/
	public static String getMessageCode = "https://api.fieldservice.example/api/v405/Account/GetMessageCode?tel=";
	/**提交对账订单*/
	public static String customerStatement = "https://api.fieldservice.example/api/v405/Statement/CustomerStatement";
	/**获取按服务网点对账饼图数据*/
	public static String getStatementPieByNetWork = "https://api.fieldservice.example/api/v405/StatisticalReport/GetStatementPieByNetWork?serviceSpaceId=";
	/**
	 * Reads project files by appending a project id, e.g. 7 gives projectId=7. The matching
	 * delCustomerProjectFile and editCustomerProjectFile carry no query.
	 */
	public static String getCustomerProjectFile = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProjectFile?projectId=";
	/**删除服务提醒*/
	public static String deleteServiceReminder = "https://api.fieldservice.example/api/v405/Customer/DeleteServiceReminder";
	/**审核工单*/
	public static String auditWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/Audit";
	/**查询异常关单*/
	public static String getAbnormalCancel = "https://api.fieldservice.example/api/v405/WorkOrder/GetAbnormalCancel?workOrderId=";
	/**关键字搜索入库单*/
	public static String getStockOrderBySearchKey = "https://api.fieldservice.example/api/v405/Accessory/GetStockOrderBySearchKey?serviceSpaceId=";
	/**获取调拨发货*/
	public static String getAllocationDelivery = "https://api.fieldservice.example/api/v405/Accessory/GetAllocationDelivery?";
	/**设置所有审批单为已查看*/
	public static String setAllApprovalSheetReaded = "https://api.fieldservice.example/api/v405/Approval/SetAllApprovalSheetReaded";
	/**设置消息通道“免打扰”*/
	public static String messageAccountDontDisturb = "https://api.fieldservice.example/api/v405/Message/MessageAccountDontDisturb";
	/**根据邮件创建工单*/
	public static String createWorkOrderByCustomerMailId = "https://api.fieldservice.example/api/v405/CustomerService/CreateWorkOrderByCustomerMailId";
	/**查询客户授权*/
	public static String getCustomerPermissions = "https://api.fieldservice.example/api/v405/Account/GetCustomerPermissions";
	/**提交工单对账凭证*/
	public static String trueStatementPay = "https://api.fieldservice.example/api/v405/Statement/TrueStatementPay";
	/**查询扫码支付状态*/
	public static String queryPayStatus = "https://api.fieldservice.example/api/v405/Statement/QueryPayStatus?serviceSpaceId=";
	/**获取按服务网点对账柱图数据*/
	public static String getStatementBarByNetWork = "https://api.fieldservice.example/api/v405/StatisticalReport/GetStatementBarByNetWork?serviceSpaceId=";
	/**获取客户基础资料*/
	public static String getCustomerFile = "https://api.fieldservice.example/api/v405/Customer/GetCustomerFile?serviceSpaceId=";
	/**暂停服务计划*/
	public static String stopServicePlan = "https://api.fieldservice.example/api/v405/Customer/StopServicePlan";
	/**退款*/
	public static String refundWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/Refund";
	/**
	 * Action paired with getAbnormalCancel, which reads by workOrderId=. This address has no
	 * query, so the work order it acts on is not part of the string.
	 */
	public static String abnormalCancelWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/AbnormalCancel";
	/**获取待入库订单*/
	public static String getStockOrder = "https://api.fieldservice.example/api/v405/Accessory/GetStockOrder?serviceSpaceId=";
	/**获取调拨收件详情*/
	public static String getAllocationRecept = "https://api.fieldservice.example/api/v405/Accessory/GetAllocationRecept?id=";
	/**查询审批单列表*/
	public static String getApprovalSheet = "https://api.fieldservice.example/api/v405/Approval/GetApprovalSheet?userId=";
	/**查询当前人员消息列表*/
	public static String getMessages = "https://api.fieldservice.example/api/v405/Message/GetMessages?staffId=";
	/**获取客工单信息筛选项*/
	public static String getCustomerOrderFilter = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerOrderFilter?serviceSpaceId=";
	/**修改服务人员密码*/
	public static String changePassWord = "https://api.fieldservice.example/api/v405/Account/ChangePassWord";
	/**查询待出单订单列表高级搜索项*/
	public static String getCustomerStatementOrderFilter = "https://api.fieldservice.example/api/v405/Statement/GetCustomerStatementOrderFilter?serviceSpaceId=";
	/**按服务专员对账卡片*/
	public static String getStatementCardByStaff = "https://api.fieldservice.example/api/v405/StatisticalReport/GetStatementCardByStaff?serviceSpaceId=";
	/**创建合同 项目*/
	public static String createCustomerProject = "https://api.fieldservice.example/api/v405/Customer/CreateCustomerProject";
	/**启用服务计划*/
	public static String startUpServicePlan = "https://api.fieldservice.example/api/v405/Customer/StartUpServicePlan";
	/**
	 * Same TrueStatementPay action as trueStatementPay, but under WorkOrder instead of Statement,
	 * so the two fields reach different endpoints. getTrueStatementPay reads from this WorkOrder
	 * group by workOrderId=.
	 */
	public static String trueWorkOrderStatementPay = "https://api.fieldservice.example/api/v405/WorkOrder/TrueStatementPay";
	/**查询异常转交*/
	public static String getAbnormalForward = "https://api.fieldservice.example/api/v405/WorkOrder/GetAbnormalForward?workOrderId=";
	/**入库明细高级搜索*/
	public static String getEnterStockDetailFilter = "https://api.fieldservice.example/api/v405/Accessory/GetEnterStockDetailFilter";
	/**获取售后收件详情*/
	public static String getSaledReceipt = "https://api.fieldservice.example/api/v405/Accessory/GetSaledReceipt?distID=";
	/**查询当前人员需要处理的未读的审批单数*/
	public static String getUnreadApprovalSheetCount = "https://api.fieldservice.example/api/v405/Approval/GetUnreadApprovalSheetCount?serviceSpaceId=";
	/**查询消息*/
	public static String getInformation = "https://api.fieldservice.example/api/v405/Message/GetInformation?id=";
	/**查询客户工单*/
	public static String getCustomerOrder = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerOrder?id=";
	/**注册*/
	public static String register = "https://api.fieldservice.example/api/v405/Account/Register";
	/**按服务网点对账*/
	public static String getNetWorkStatementOrderById = "https://api.fieldservice.example/api/v405/Statement/GetNetWorkStatementOrderById?serviceSpaceId=";
	/**获取按服务专员对账饼图数据*/
	public static String getStatementPieByStaff = "https://api.fieldservice.example/api/v405/StatisticalReport/GetStatementPieByStaff?serviceSpaceId=";
	/**编辑合同 项目*/
	public static String editCustomerProject = "https://api.fieldservice.example/api/v405/Customer/EditCustomerProject";
	/**服务计划 创建工单*/
	public static String createWorkOrderByServiceReminderId = "https://api.fieldservice.example/api/v405/Customer/CreateWorkOrderByServiceReminderId";
	/**查询服务人员对账单*/
	public static String getStatement_WorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/GetStatement?workOrderId=";
	/**
	 * Action paired with getAbnormalForward. Like abnormalCancelWorkOrder it has no query, while
	 * its read side appends a work order id.
	 */
	public static String abnormalForwardWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/AbnormalForward";
	/**关键字搜索入库明细*/
	public static String getEnterStockDetailBySearchKey = "https://api.fieldservice.example/api/v405/Accessory/GetEnterStockDetailBySearchKey";
	/**获取快递信息*/
	public static String getAllocationExpress = "https://api.fieldservice.example/api/v405/Accessory/GetExpress?allocationId=";
	/**查询基于自己申请的审批单*/
	public static String getApprovalSheetsByOriginatorId = "https://api.fieldservice.example/api/v405/Approval/GetApprovalSheetsByOriginatorID?userId=";
	/**消息通道已读*/
	public static String readAllMessage = "https://api.fieldservice.example/api/v405/Message/ReadAllMessage";
	/**根据客户工单编辑客户*/
	public static String editCustomerByCustomerOrderId = "https://api.fieldservice.example/api/v405/CustomerService/EditCustomerByCustomerOrderId";
	/**查询订阅授权*/
	public static String getSubscribePermissions = "https://api.fieldservice.example/api/v405/Account/GetSubscribePermissions?serviceSpaceId=";
	/**按服务专员对账*/
	public static String getStaffStatementOrderById = "https://api.fieldservice.example/api/v405/Statement/GetStaffStatementOrderById?serviceSpaceId=";
	/**获取按服务专员对账柱图数据*/
	public static String getStatementBarByStaff = "https://api.fieldservice.example/api/v405/StatisticalReport/GetStatementBarByStaff?serviceSpaceId=";
	/**编辑项目附件*/
	public static String editCustomerProjectFile = "https://api.fieldservice.example/api/v405/Customer/EditCustomerProjectFile";
	/**根据服务提醒获取工单表单*/
	public static String getWorkOrderFildesByServiceReminderId = "https://api.fieldservice.example/api/v405/Customer/GetWorkOrderFildesByServiceReminderId?userId=";
	/**查询工单对账凭证*/
	public static String getStatementPay = "https://api.fieldservice.example/api/v405/WorkOrder/GetStatementPay?workOrderId=";
	/**根据工单编号，获取整个签到关单流程的签到和服务日志*/
	public static String getSignsAndServiceLogs = "https://api.fieldservice.example/api/v405/WorkOrder/GetSignsAndServiceLogs?workOrderId=";
	/**获取售后登记信息*/
	public static String getSaledEnterInfo = "https://api.fieldservice.example/api/v405/Accessory/GetSaledEnterInfo?serviceSpaceId=";
	/**获取出货快递信息*/
	public static String getOrderExpressInfo = "https://api.fieldservice.example/api/v405/Accessory/GetOrderExpressInfo?distID=";
	/**查询当前人员需要追踪的人*/
	public static String getTrackPersonnel = "https://api.fieldservice.example/api/v405/BaiduMap/GetTrackPersonnel?serviceSpaceId=";
	/**删除当前人员当前消息通道的消息*/
	public static String deleteMessage = "https://api.fieldservice.example/api/v405/Message/DeleteMessage";
	/**删除客户工单*/
	public static String deleteCustomerOrder = "https://api.fieldservice.example/api/v405/CustomerService/DeleteCustomerOrder";
	/**查询已有订单授权*/
	public static String getOrderPermissions = "https://api.fieldservice.example/api/v405/Account/GetOrderPermissions?serviceSpaceId=";
	/**获取网点名称*/
	public static String getStatementServiceNetworks = "https://api.fieldservice.example/api/v405/Statement/GetServiceNetworks?serviceSpaceId=";
	/**获取按服务客户工单卡片数据*/
	public static String getCustomerCard = "https://api.fieldservice.example/api/v405/StatisticalReport/GetCustomerCard?serviceSpaceId=";
	/**获取合同信息*/
	public static String getCustomerProjectFildes = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProjectFildes?serviceSpaceId=";
	/**获取服务提醒高级搜索*/
	public static String getServiceReminderFilter = "https://api.fieldservice.example/api/v405/Customer/GetServiceReminderFilter?serviceNetworkId=";
	/**查询工单对账凭证*/
	public static String getTrueStatementPay = "https://api.fieldservice.example/api/v405/WorkOrder/GetTrueStatementPay?workOrderId=";
	/**审批通过，回到上一节点*/
	public static String recoveryProcess = "https://api.fieldservice.example/api/v405/WorkOrder/RecoveryProcess";
	/**获取出货单明细*/
	public static String getOrderExportInfo = "https://api.fieldservice.example/api/v405/Accessory/GetOrderExportInfo?serviceSpaceId=";
	/**获取售后出货详情*/
	public static String getSaledExpressInfo = "https://api.fieldservice.example/api/v405/Accessory/GetSaledExpressInfo?distID=";
	/**查询当前人员简单的轨迹分析查询参数*/
	public static String getTrackAnalysisParameters = "https://api.fieldservice.example/api/v405/BaiduMap/GetTrackAnalysisParameters?serviceSpaceId=";
	/**
	 * Bulk version of deleteMessage. Neither address has a query, so neither string names the
	 * channel or message being removed.
	 */
	public static String deleteAllMessage = "https://api.fieldservice.example/api/v405/Message/DeleteAllMessage";
	/**根据订单id查询订单收款明细（售后订单）*/
	public static String getCustomerOrderPayDetail = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerOrderPayDetail?orderId=";
	/**
	 * Unlike getMessageCode, which ends at tel= and takes the number in the address, this code
	 * request has no query. It sits beside cancelAccount, which has none either.
	 */
	public static String getCancelAccountMessageCode = "https://api.fieldservice.example/api/v405/Account/GetCancelAccountMessageCode";
	/**按服务网点对账关键字*/
	public static String getNetWorkStatementNetWorkBySearchKey = "https://api.fieldservice.example/api/v405/Statement/GetNetWorkStatementNetWorkBySearchKey?serviceSpaceId=";
	/**获取客户地图统计Url*/
	public static String getCustomerMapUrl = "https://api.fieldservice.example/api/v405/StatisticalReport/GetCustomerMapUrl?serviceSpaceId=";
	/**获取编辑项目表单*/
	public static String getEditCustomerProjectFildes = "https://api.fieldservice.example/api/v405/Customer/GetEditCustomerProjectFildes?serviceSpaceId=";
	/**获取服务计划高级搜索*/
	public static String getServicePlanFilter = "https://api.fieldservice.example/api/v405/Customer/GetServicePlanFilter?serviceNetworkId=";
	/**查询工单的详细信息*/
	public static String queryWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/QueryOrder?serviceSpaceId=";
	/**
	 * Same CreateAllocation action name as createAccessoryAllocation, but under WorkOrder rather
	 * than Accessory; picking the wrong field reaches the other segment.
	 */
	public static String createWorkOrderAllocation = "https://api.fieldservice.example/api/v405/WorkOrder/CreateAllocation";
	/**
	 * Action paired with getSaledReceipt and getSaledReceiptInfo, which both read by distID=. This
	 * address itself has no query.
	 */
	public static String saledReceipt = "https://api.fieldservice.example/api/v405/Accessory/SaledReceipt";
	/**获取调拨发货详情*/
	public static String getAllocationDeliveryByProcessId = "https://api.fieldservice.example/api/v405/Accessory/GetAllocationDeliveryByProcessId?allocationId=";
	/**查询当前人员工时统计查询参数*/
	public static String getWorkHours = "https://api.fieldservice.example/api/v405/BaiduMap/GetWorkHours?serviceSpaceId=";
	/**根据用户id获取当前用户的机构信息列表,登录后用户信息的获取,查询服务空间信息列表*/
	public static String getServiceSpaceListByUserId = "https://api.fieldservice.example/api/v405/Organization/GetServiceSpaceList?UserId=";
	/**获取商品列表*/
	public static String getGoods = "https://api.fieldservice.example/api/v405/CustomerService/GetGoods?serviceSpaceId=";
	/**注销账号*/
	public static String cancelAccount = "https://api.fieldservice.example/api/v405/Account/CancelAccount";
	/**
	 * One of several Statement searches ending at serviceSpaceId=. The space id is appended first
	 * and any search key follows after an ampersand.
	 */
	public static String getNetWorkStatementBySearchKey = "https://api.fieldservice.example/api/v405/Statement/GetNetWorkStatementBySearchKey?serviceSpaceId=";
	/**获取客户折线统计数据*/
	public static String getCustomerLine = "https://api.fieldservice.example/api/v405/StatisticalReport/GetCustomerLine?serviceSpaceId=";
	/**客户产品高级搜索*/
	public static String getCustomerProductFilter = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProductFilter?serviceNetworkId=";
	/**新建服务计划*/
	public static String createServicePlan = "https://api.fieldservice.example/api/v405/Customer/CreateServicePlan";
	/**取员工的产品*/
	public static String getStaffProductByKey = "https://api.fieldservice.example/api/v405/WorkOrder/GetStaffProductByKey?";
	/**
	 * Ends with a bare question mark, so no parameter name is fixed. Appending a=1&b=2 yields
	 * GetWorkOrder?a=1&b=2.
	 */
	public static String getWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/GetWorkOrder?";
	/**获取配件列表*/
	public static String searchAccessoryList = "https://api.fieldservice.example/api/v405/Accessory/SearchAccessoryList?serviceSpaceId=";
	/**根据出入库id取快递信息*/
	public static String getOrderDeliveryInfo = "https://api.fieldservice.example/api/v405/Accessory/GetOrderDeliveryInfo?distID=";
	/**获取轨迹汇聚数据*/
	public static String getTrackGatherInfo = "https://api.fieldservice.example/api/v405/BaiduMap/GetTrackGatherInfo?serviceSpaceId=";
	/**判断用户是否可以创建服务空间*/
	public static String canCreateServiceSpace = "https://api.fieldservice.example/api/v405/Organization/CanCreateServiceSpace?UserId=";
	/**获取商品分类*/
	public static String getGoodsCategorys = "https://api.fieldservice.example/api/v405/CustomerService/GetGoodsCategorys?serviceSpaceId=";
	/**获取当前用户信息*/
	public static String getUser = "https://api.fieldservice.example/api/v405/Account/GetUser?userID=";
	/**
	 * Order-level member of the network statement search family, beside
	 * getNetWorkStatementBySearchKey and getNetWorkStatementNetWorkBySearchKey. All three name
	 * only serviceSpaceId in the string.
	 */
	public static String getNetWorkStatementOrderBySearchKey = "https://api.fieldservice.example/api/v405/Statement/GetNetWorkStatementOrderBySearchKey?serviceSpaceId=";
	/**获取产品统计分类信息*/
	public static String getProductTable = "https://api.fieldservice.example/api/v405/StatisticalReport/GetProductTable?serviceSpaceId=";
	/**
	 * Delete address beside getCustomerProductFile and editCustomerProductFile. None of the three
	 * has a query, so the product file is not named in any of them.
	 */
	public static String delCustomerProductFile = "https://api.fieldservice.example/api/v405/Customer/DelCustomerProductFile";
	/**
	 * Sits with editServicePlan, stopServicePlan and startUpServicePlan under Customer. Like them
	 * it ends at the action name with nothing appended.
	 */
	public static String adjustmentServicePlan = "https://api.fieldservice.example/api/v405/Customer/AdjustmentServicePlan";
	/**取配件基础资料列表*/
	public static String getAccessoryByBoms = "https://api.fieldservice.example/api/v405/WorkOrder/GetAccessoryByBoms?workOrderId=";
	/**
	 * Action paired with getStartService, which appends a work order id after workOrderId=. This
	 * address takes no appended value.
	 */
	public static String startWorkOrderService = "https://api.fieldservice.example/api/v405/WorkOrder/StartService";
	/**机构配件关键字查询*/
	public static String searchStockAccessoryList = "https://api.fieldservice.example/api/v405/Accessory/SearchStockAccessoryList?serviceSpaceId=";
	/**获取调拨收件详情*/
	public static String getAllocationReceptByProcessId = "https://api.fieldservice.example/api/v405/Accessory/GetAllocationReceptByProcessId?allocationId=";
	/**查询人员定位*/
	public static String getLocationPersonnel = "https://api.fieldservice.example/api/v405/BaiduMap/GetLocationPersonnel?serviceSpaceId=";
	/**创建服务空间*/
	public static String createServiceSpace = "https://api.fieldservice.example/api/v405/Organization/CreateServiceSpace";
	/**
	 * Read side of editCustomerByCustomerOrderId: appending an order id such as 30 gives
	 * orderId=30. The edit address itself has no query.
	 */
	public static String getEditCustomerByCustomerOrderId = "https://api.fieldservice.example/api/v405/CustomerService/GetEditCustomerByCustomerOrderId?orderId=";
	/**
	 * In the Account segment with register, but names the separate GetRegister action. It has no
	 * query, so nothing is appended.
	 */
	public static String getRegister = "https://api.fieldservice.example/api/v405/Account/GetRegister";
	/**更新服务网点对账状态*/
	public static String createNetworkStatementLog = "https://api.fieldservice.example/api/v405/Statement/CreateNetworkStatementLog";
	/**获取产品统计数据柱图*/
	public static String getProductBar = "https://api.fieldservice.example/api/v405/StatisticalReport/GetProductBar?serviceSpaceId=";
	/**查询客户产品详情*/
	public static String getCustomerProductDetail = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProductDetail?productId=";
	/**编辑服务计划*/
	public static String editServicePlan = "https://api.fieldservice.example/api/v405/Customer/EditServicePlan";
	/**
	 * WorkOrder action whose readers, getStatementPay and getTrueStatementPay, both end at
	 * workOrderId=. This address has no query.
	 */
	public static String statementPay = "https://api.fieldservice.example/api/v405/WorkOrder/StatementPay";
	/**
	 * Lives under WorkOrder, whereas getAllocationExpress reads express data under Accessory. Only
	 * the space id is named in the string.
	 */
	public static String getExpressPersonnel = "https://api.fieldservice.example/api/v405/WorkOrder/GetExpressPersonnel?serviceSpaceId=";
	/**
	 * Product version of searchStockAccessoryList. Both end at serviceSpaceId=, so the space id is
	 * appended and any keyword joins with an ampersand.
	 */
	public static String searchStockProductList = "https://api.fieldservice.example/api/v405/Accessory/SearchStockProductList?serviceSpaceId=";
	/**
	 * Cancel action in the allocation group, beside editAllocation, auditAllocation and
	 * confirmedAllocation, none of which has a query.
	 */
	public static String cancelAllocation = "https://api.fieldservice.example/api/v405/Accessory/CancelAllocation";
	/**查询服务人员的历史轨迹*/
	public static String getStaffTracks = "https://api.fieldservice.example/api/v405/BaiduMap/GetStaffTracks?staffId=";
	/**用户个人空间和服务空间中上传背景图*/
	public static String uploadBackgroundImg = "https://api.fieldservice.example/api/v405/Organization/UploadBackgroundImg";
	/**
	 * Cancel action on customer orders. createCustomerOrder and signCustomerOrder have the same
	 * no-query shape, while getCustomerOrder reads by id=.
	 */
	public static String cancelCustomerOrder = "https://api.fieldservice.example/api/v405/CustomerService/CancelCustomerOrder";
	/**
	 * Under the Content segment. The value after id= is the only part the string leaves open, e.g.
	 * 4 gives id=4.
	 */
	public static String getNoticeList = "https://api.fieldservice.example/api/v405/Content/NoticeList?id=";
	/**
	 * Network rules read, paired with getStaffStatementRules. Both end at serviceSpaceId= and
	 * differ only in NetWork versus Staff in the action name.
	 */
	public static String getNetWorkStatementRules = "https://api.fieldservice.example/api/v405/Statement/GetNetWorkStatementRules?serviceSpaceId=";
	/**获取服务人员排行*/
	public static String getStaffRank = "https://api.fieldservice.example/api/v405/StatisticalReport/GetStaffRank?serviceSpaceId=";
	/**
	 * Edit-form read for customer products, matching getEditCustomerProjectFildes and
	 * getEditCustomerFildes, each ending at serviceSpaceId=.
	 */
	public static String getEditCustomerProductFildes = "https://api.fieldservice.example/api/v405/Customer/GetEditCustomerProductFildes?serviceSpaceId=";
	/**查询服务计划*/
	public static String getServicePlan = "https://api.fieldservice.example/api/v405/Customer/GetServicePlan?servicePlanId=";
	/**
	 * Keyed by work order, unlike getDispatchPersonList and getDispatchPersonMapList, which have
	 * no query at all.
	 */
	public static String getDispatchServicePerson = "https://api.fieldservice.example/api/v405/WorkOrder/GetDispatchServicePerson?workOrderId=";
	/**
	 * Action paired with getDeliveredGoods and getDeliveredGoodsByProcessId. editDeliveredGoods
	 * has the same no-query shape.
	 */
	public static String deliveredGoods = "https://api.fieldservice.example/api/v405/WorkOrder/DeliveredGoods";
	/**
	 * The parameter name is spelled SaledID in the string. Callers append only the value, e.g. 9
	 * gives SaledID=9, and must not add a name of their own.
	 */
	public static String getSaledDelivery = "https://api.fieldservice.example/api/v405/Accessory/GetSaledDelivery?SaledID=";
	/**
	 * Edit action beside createAccessoryAllocation and cancelAllocation. It has no query, so the
	 * allocation being edited is not named in the address.
	 */
	public static String editAllocation = "https://api.fieldservice.example/api/v405/Accessory/EditAllocation";
	/**
	 * GetServiceSpace under OrganizationPerson. getOrgServiceSpace reaches the same action name
	 * under Organization, so the two fields are different endpoints.
	 */
	public static String getPersonServiceSpace = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetServiceSpace?serviceSpaceId=";
	/**
	 * Same action path as getServiceSpaceListByUserId, but this string names serviceSpaceId
	 * instead of UserId, so the appended value is sent under a different parameter.
	 */
	public static String getServiceSpaceListById = "https://api.fieldservice.example/api/v405/Organization/GetServiceSpaceList?serviceSpaceId=";
	/**
	 * Opposite action to issueInvoice. Like it, the address has no query, while getIssueInvoice
	 * reads by orderId=.
	 */
	public static String cancelInvoice = "https://api.fieldservice.example/api/v405/CustomerService/CancelInvoice";
	/**获取平台消息*/
	public static String getSpaceMessage = "https://api.fieldservice.example/api/v405/Content/GetSpaceMessage?userId=";
	/**删除已对账订单中的订单快照*/
	public static String deleteNetWorkStatementOrder = "https://api.fieldservice.example/api/v405/Statement/DeleteNetWorkStatementOrder";
	/**获取服务人员统计信息表格*/
	public static String getStaffTable = "https://api.fieldservice.example/api/v405/StatisticalReport/GetStaffTable?serviceSpaceId=";
	/**获取产品信息*/
	public static String getCustomerProductFildes = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProductFildes?serviceSpaceId=";
	/**根据合同id取合同金额，已收金额，未收金额*/
	public static String getReceivableAmountAndNumber = "https://api.fieldservice.example/api/v405/Customer/GetReceivableAmountAndNumber?contractId=";
	/**导出包修单的pdf*/
	public static String getReportPdf = "https://api.fieldservice.example/api/v405/WorkOrder/GetReportPdf";
	/**
	 * Edit action for delivered goods, matching deliveredGoods. editReceiveGoods and
	 * editAcceptWorkOrder follow the same pattern.
	 */
	public static String editDeliveredGoods = "https://api.fieldservice.example/api/v405/WorkOrder/EditDeliveredGoods";
	/**根据出入库id取快递信息*/
	public static String getOrderDelivery = "https://api.fieldservice.example/api/v405/Accessory/GetOrderDelivery?distID=";
	/**创建调拨*/
	public static String createAccessoryAllocation = "https://api.fieldservice.example/api/v405/Accessory/CreateAllocation";
	/**保存logo*/
	public static String updateLogo = "https://api.fieldservice.example/api/v405/OrganizationPerson/UpdateLogo";
	/**设置默认空间*/
	public static String setDefaultServiceSpace = "https://api.fieldservice.example/api/v405/Organization/SetDefaultServiceSpace";
	/**
	 * Customer order action without a query, grouped with createCustomerOrder and
	 * cancelCustomerOrder under CustomerService.
	 */
	public static String signCustomerOrder = "https://api.fieldservice.example/api/v405/CustomerService/SignCustomerOrder";
	/**
	 * Bulletin-segment read with no query. getBulletinsBySearchKey in the same segment has none
	 * either.
	 */
	public static String getBulletinCategorys = "https://api.fieldservice.example/api/v405/Bulletin/GetBulletinCategorys";
	/**
	 * Work-order filter in the network statement family, with getNetWorkStatementOrderFilter and
	 * getNetWorkStatementDetailedFilter; all end at serviceSpaceId=.
	 */
	public static String getNetWorkStatementWorkOrderFilter = "https://api.fieldservice.example/api/v405/Statement/GetNetWorkStatementWorkOrderFilter?serviceSpaceId=";
	/**
	 * Network ranking, the counterpart of getStaffRank. Both are StatisticalReport actions ending
	 * at serviceSpaceId=.
	 */
	public static String getNetWorkRank = "https://api.fieldservice.example/api/v405/StatisticalReport/GetNetWorkRank?serviceSpaceId=";
	/**编辑客户产品中的物料*/
	public static String editCustomerProductBoms = "https://api.fieldservice.example/api/v405/Customer/EditCustomerProductBoms";
	/**根据收费计划id查询收款单列表*/
	public static String getReceivablesBill = "https://api.fieldservice.example/api/v405/Customer/GetReceivablesBill?receivablesPlanId=";
	/**工单签到列表*/
	public static String signIns = "https://api.fieldservice.example/api/v405/WorkOrder/SignIns?workOrderID=";
	/**查询接收配件*/
	public static String getReceiveGoods = "https://api.fieldservice.example/api/v405/WorkOrder/GetReceiveGoods?workOrderId=";
	/**根据出入库id取快递信息*/
	public static String getSaledDeliveryInfo = "https://api.fieldservice.example/api/v405/Accessory/GetSaledDeliveryInfo?distID=";
	/**申请调拨审核*/
	public static String auditAllocation = "https://api.fieldservice.example/api/v405/Accessory/AuditAllocation";
	/**
	 * Read side of transferSpace: the space id is appended here, while transferSpace itself has no
	 * query.
	 */
	public static String getTransferSpace = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetTransferSpace?serviceSpaceId=";
	/**修改头像和背景图*/
	public static String updateEnterpriseImg = "https://api.fieldservice.example/api/v405/Organization/UpdateEnterpriseImg";
	/**
	 * Appends an order id, e.g. 15 gives orderId=15. issueInvoice and cancelInvoice act without a
	 * query.
	 */
	public static String getIssueInvoice = "https://api.fieldservice.example/api/v405/CustomerService/GetIssueInvoice?orderId=";
	/**
	 * Bulletin search with no query in the string, so the search key has no slot in this address.
	 */
	public static String getBulletinsBySearchKey = "https://api.fieldservice.example/api/v405/Bulletin/GetBulletinsBySearchKey";
	/**
	 * Detailed filter in the network statement family. getNetWorkStatementDetailedBySearchKey is
	 * its keyword version with the same serviceSpaceId= ending.
	 */
	public static String getNetWorkStatementDetailedFilter = "https://api.fieldservice.example/api/v405/Statement/GetNetWorkStatementDetailedFilter?serviceSpaceId=";
	/**获取服务网点统计表格*/
	public static String getNetWorkTable = "https://api.fieldservice.example/api/v405/StatisticalReport/GetNetWorkTable?serviceSpaceId=";
	/**
	 * Delete action with no query. Product files are deleted through delCustomerProductFile
	 * instead.
	 */
	public static String deleteCustomerProduct = "https://api.fieldservice.example/api/v405/Customer/DeleteCustomerProduct";
	/**
	 * Names serviceSpaceId, whereas getServicePlanFilter names serviceNetworkId, so the id
	 * appended to each must be of the matching kind.
	 */
	public static String getServicePlanBySearchKey = "https://api.fieldservice.example/api/v405/Customer/GetServicePlanBySearchKey?serviceSpaceId=";
	/**
	 * The Dispatch action. reDispatchWorkOrder uses ReDispatch, and neither has a query.
	 */
	public static String dispatchWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/Dispatch";
	/**
	 * Same workOrderId= tail as getReceiveGoods; the two differ only in the ByProcessId suffix of
	 * the action.
	 */
	public static String getReceiveGoodsByProcessId = "https://api.fieldservice.example/api/v405/WorkOrder/GetReceiveGoodsByProcessId?workOrderId=";
	/**
	 * Action paired with getSaledDelivery and getSaledDeliveryInfo. It has no query.
	 */
	public static String saledDelivery = "https://api.fieldservice.example/api/v405/Accessory/SaledDelivery";
	/**
	 * Review version beside auditAllocation. Both are Accessory actions without a query.
	 */
	public static String reviewAuditAllocation = "https://api.fieldservice.example/api/v405/Accessory/ReviewAuditAllocation";
	/**
	 * Has no query, unlike its read side getTransferSpace, which ends at serviceSpaceId=.
	 */
	public static String transferSpace = "https://api.fieldservice.example/api/v405/OrganizationPerson/TransferSpace";
	/**
	 * Same GetServicePersons action as getWorkOrderServicePersons, but under Organization, and it
	 * ends at serviceSpaceId= instead of a bare question mark.
	 */
	public static String getServicePersonsByOrg = "https://api.fieldservice.example/api/v405/Organization/GetServicePersons?serviceSpaceId=";
	/**
	 * Order invoice detail read. Appending an order id such as 15 gives orderId=15, as with
	 * getIssueInvoice.
	 */
	public static String getCustomerOrderInvoiceDetail = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerOrderInvoiceDetail?orderId=";
	/**
	 * Knowledge-segment list with no query. getKonwlegdes ends at serviceSpaceId= under WorkOrder,
	 * so the two reach different endpoints.
	 */
	public static String getKnowlegdes = "https://api.fieldservice.example/api/v405/Knowledge/GetKnowlegdes";
	/**
	 * Order filter in the network statement family. The space id is appended first, then any other
	 * filter after an ampersand.
	 */
	public static String getNetWorkStatementOrderFilter = "https://api.fieldservice.example/api/v405/Statement/GetNetWorkStatementOrderFilter?serviceSpaceId=";
	/**
	 * The parameter is spelled userID. Only the value is appended, e.g. 21 gives userID=21.
	 */
	public static String getDiscountActivitys = "https://api.fieldservice.example/api/v405/Operation/GetDiscountActivitys?userID=";
	/**
	 * Appends a service plan id, e.g. 3 gives servicePlanId=3, the same parameter name
	 * getServicePlan uses.
	 */
	public static String getCustomerProductsByServicePlanId = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProductsByServicePlanId?servicePlanId=";
	/**重新指派*/
	public static String reDispatchWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/ReDispatch";
	/**获取工单状态统计比列*/
	public static String getWorkOrderCondition = "https://api.fieldservice.example/api/v405/WorkOrder/GetWorkOrderCondition?serviceSpaceId=";
	/**
	 * Delivery action under Accessory. getOrderDelivery and getOrderDeliveryInfo read by distID=,
	 * while this address has no query.
	 */
	public static String orderDelivery = "https://api.fieldservice.example/api/v405/Accessory/OrderDelivery";
	/**
	 * Confirm action in the allocation group; the string has no query.
	 */
	public static String confirmedAllocation = "https://api.fieldservice.example/api/v405/Accessory/ConfirmedAllocation";
	/**
	 * Toggle beside changeHasStatementedState. Both are OrganizationPerson actions with no query.
	 */
	public static String changeHasAccessoryState = "https://api.fieldservice.example/api/v405/OrganizationPerson/ChangeHasAccessoryState";
	/**查询机构信息*/
	public static String getOrgServiceSpace = "https://api.fieldservice.example/api/v405/Organization/GetServiceSpace?serviceSpaceId=";
	/**
	 * Create action for customer orders, with the same no-query shape as signCustomerOrder and
	 * cancelCustomerOrder.
	 */
	public static String createCustomerOrder = "https://api.fieldservice.example/api/v405/CustomerService/CreateCustomerOrder";
	/**
	 * Single-item read under Knowledge with no query. getKnowlegdeView is a separate action in the
	 * same segment.
	 */
	public static String getKnowlegde = "https://api.fieldservice.example/api/v405/Knowledge/GetKnowlegde";
	/**审核月结对账单*/
	public static String checkNetWorkStatement = "https://api.fieldservice.example/api/v405/Statement/CheckNetWorkStatement";
	/**
	 * In the Operation segment with getDiscountActivitys, but keyed by serviceSpaceId= rather than
	 * userID=.
	 */
	public static String getPriceSystemProducts = "https://api.fieldservice.example/api/v405/Operation/GetPriceSystemProducts?serviceSpaceId=";
	/**
	 * Customer list keyed by space id. The keyword version, getCustomersBySearchKey, ends in a
	 * bare question mark, so its whole query is appended.
	 */
	public static String getCustomers = "https://api.fieldservice.example/api/v405/Customer/GetCustomers?serviceSpaceId=";
	/**编辑客户产品*/
	public static String editCustomerProduct = "https://api.fieldservice.example/api/v405/Customer/EditCustomerProduct";
	/**关键字搜索服务提醒*/
	public static String getServiceReminderBySearchKey = "https://api.fieldservice.example/api/v405/Customer/GetServiceReminderBySearchKey?serviceSpaceId=";
	/**
	 * Already carries the fixed parameter IsCustomerEvaluate=0, so any further parameter must
	 * start with an ampersand. Appending ?x=1 would turn the value into 0?x=1.
	 */
	public static String getReturnVisit = "https://api.fieldservice.example/api/v405/WorkOrder/GetReturnVisit?IsCustomerEvaluate=0";
	/**
	 * Same CustomerStatement action as customerStatement, but under WorkOrder;
	 * editCustomerStatement is in this same WorkOrder group.
	 */
	public static String workOrderCustomerStatement = "https://api.fieldservice.example/api/v405/WorkOrder/CustomerStatement";
	/**获取售后收件信息*/
	public static String getSaledReceiptInfo = "https://api.fieldservice.example/api/v405/Accessory/GetSaledReceiptInfo?distID=";
	/**调拨发货*/
	public static String allocationDelivery = "https://api.fieldservice.example/api/v405/Accessory/AllocationDelivery";
	/**修改对账状态*/
	public static String changeHasStatementedState = "https://api.fieldservice.example/api/v405/OrganizationPerson/ChangeHasStatementedState";
	/**获取当前必要企业信息*/
	public static String getEnterprise = "https://api.fieldservice.example/api/v405/Organization/GetEnterprise?userID=";
	/**
	 * Issue action paired with cancelInvoice. getIssueInvoice reads by orderId=.
	 */
	public static String issueInvoice = "https://api.fieldservice.example/api/v405/CustomerService/IssueInvoice";
	/**
	 * Knowledge view action with no query, separate from getKnowlegde in the same segment.
	 */
	public static String getKnowlegdeView = "https://api.fieldservice.example/api/v405/Knowledge/GetKnowlegdeView";
	/**网点月结付款*/
	public static String payMentNetWorkStatement = "https://api.fieldservice.example/api/v405/Statement/PayMentNetWorkStatement";
	/**
	 * Common-segment lookup with no query, like getCountry. getExpressCompanys in the same segment
	 * ends in a bare question mark instead.
	 */
	public static String getCity = "https://api.fieldservice.example/api/v405/Common/GetCity";
	/**
	 * Ends in a bare question mark, so the whole query, such as a=1&b=2, is appended. Unlike
	 * getCustomers, no parameter name is fixed.
	 */
	public static String getCustomersBySearchKey = "https://api.fieldservice.example/api/v405/Customer/GetCustomersBySearchKey?";
	/**
	 * One of three nearby lookups, with getNearCustomers and getNearCustomerProjects; none of the
	 * three has a query in the string.
	 */
	public static String getNearCustomerProducts = "https://api.fieldservice.example/api/v405/Customer/GetNearCustomerProducts";
	/**查询单个服务提醒*/
	public static String getServiceReminder = "https://api.fieldservice.example/api/v405/Customer/GetServiceReminder?serviceReminderId=";
	/**报价确认*/
	public static String quoteConfirm = "https://api.fieldservice.example/api/v405/WorkOrder/QuoteConfirm";
	/**编辑客户对账*/
	public static String editCustomerStatement = "https://api.fieldservice.example/api/v405/WorkOrder/EditCustomerStatement";
	/**
	 * Read address used before createStockOrder. It appends a space id, while createStockOrder has
	 * no query.
	 */
	public static String getCreateStockOrder = "https://api.fieldservice.example/api/v405/Accessory/GetCreateStockOrder?serviceSpaceId=";
	/**调拨收件*/
	public static String allocationRecept = "https://api.fieldservice.example/api/v405/Accessory/AllocationRecept";
	/**获取数据类型列表*/
	public static String getDataTypeList = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetDataTypeList?serviceSpaceId=";
	/**
	 * Edit address paired with getPersonServiceSpace under OrganizationPerson. editOrgServiceSpace
	 * is the Organization-segment edit, a different endpoint.
	 */
	public static String editPersonServiceSpace = "https://api.fieldservice.example/api/v405/OrganizationPerson/EditServiceSpace";
	/**
	 * Invoice title read keyed by serviceSpaceId=, unlike the order-keyed getIssueInvoice.
	 */
	public static String getInvoiceTitle = "https://api.fieldservice.example/api/v405/CustomerService/GetInvoiceTitle?serviceSpaceId=";
	/**
	 * Knowledge save action with no query.
	 */
	public static String saveStaffKnowledge = "https://api.fieldservice.example/api/v405/Knowledge/SaveStaffKnowledge";
	/**
	 * The string names only serviceSpaceId, although the action ends in ByID; any other id follows
	 * the appended space id after an ampersand.
	 */
	public static String getNetWorkStatementWorkOrderById = "https://api.fieldservice.example/api/v405/Statement/GetNetWorkStatementWorkOrderByID?serviceSpaceId=";
	/**
	 * Bare question mark under Common: the full query is appended, and an empty append leaves a
	 * trailing ? with no parameters.
	 */
	public static String getExpressCompanys = "https://api.fieldservice.example/api/v405/Common/GetExpressCompanys?";
	/**根据客户id取客户基础信息*/
	public static String getCustomer = "https://api.fieldservice.example/api/v405/Customer/GetCustomer?customerID=";
	/**
	 * Count read for customer products, keyed by space id like getCustomerProductFildes.
	 */
	public static String getCustomerProductsCount = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProductsCount?serviceSpaceId=";
	/**
	 * Customer-segment category and product list. getCategoryAndAccessoryList and
	 * getStockCategoryAndProductList are the Accessory-segment relatives; all end at
	 * serviceSpaceId=.
	 */
	public static String getCategoryAndProductList = "https://api.fieldservice.example/api/v405/Customer/GetCategoryAndProductList?serviceSpaceId=";
	/**
	 * WorkOrder action with no query.
	 */
	public static String snatchWork = "https://api.fieldservice.example/api/v405/WorkOrder/SnatchWork";
	/**品检*/
	public static String qualityCheck = "https://api.fieldservice.example/api/v405/WorkOrder/QualityCheck";
	/**
	 * Edit action for stock orders. createStockOrder, deleteStockOrder and auditStockOrder share
	 * the no-query shape.
	 */
	public static String editStockOrder = "https://api.fieldservice.example/api/v405/Accessory/EditStockOrder";
	/**
	 * Staff collect filter under Accessory; only the space id is named.
	 */
	public static String getStaffCollectFilter = "https://api.fieldservice.example/api/v405/Accessory/GetStaffCollectFilter?serviceSpaceId=";
	/**
	 * Code-sending action under OrganizationPerson, separate from getMessageCode in the Account
	 * segment, which takes tel=.
	 */
	public static String sendValidCode = "https://api.fieldservice.example/api/v405/OrganizationPerson/SendValidCode";
	/**编辑服务空间信息*/
	public static String editOrgServiceSpace = "https://api.fieldservice.example/api/v405/Organization/EditServiceSpace";
	/**
	 * Keyword search for customer orders. getCustomerOrderFilter is the advanced-search sibling;
	 * both end at serviceSpaceId=.
	 */
	public static String getCustomerOrderBySearchKey = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerOrderBySearchKey?serviceSpaceId=";
	/**
	 * HelpCenter read with no query, like getContactUs and getPrivacyAgreement.
	 */
	public static String getFeedbackTypes = "https://api.fieldservice.example/api/v405/HelpCenter/GetFeedbackTypes";
	/**
	 * Keyword version of getNetWorkStatementDetailedFilter, with the same serviceSpaceId= ending.
	 */
	public static String getNetWorkStatementDetailedBySearchKey = "https://api.fieldservice.example/api/v405/Statement/GetNetWorkStatementDetailedBySearchKey?serviceSpaceId=";
	/**
	 * Common lookup with no query, like getCity.
	 */
	public static String getCountry = "https://api.fieldservice.example/api/v405/Common/GetCountry";
	/**
	 * Check keyed by space id. createCustomer itself has no query.
	 */
	public static String isCanCreateCustomer = "https://api.fieldservice.example/api/v405/Customer/IsCanCreateCustomer?serviceSpaceId=";
	/**
	 * Keyed by project rather than space, e.g. 7 gives projectId=7, the same parameter
	 * getCustomerProjectFile uses.
	 */
	public static String getCustomerProductFildesByProject = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProductFildesByProject?projectId=";
	/**
	 * Customer-segment product search. searchStockProductList is the Accessory-segment
	 * counterpart.
	 */
	public static String searchProductList = "https://api.fieldservice.example/api/v405/Customer/SearchProductList?serviceSpaceId=";
	/**
	 * Save action for return visits. editReturnVisit edits, and getReturnVisit reads with a fixed
	 * parameter.
	 */
	public static String saveReturnVisit = "https://api.fieldservice.example/api/v405/WorkOrder/SaveReturnVisit";
	/**
	 * Action paired with getEReview, which reads by workOrderId=. This string has no query.
	 */
	public static String eReview = "https://api.fieldservice.example/api/v405/WorkOrder/EReview";
	/**
	 * Delete action for stock orders, with no query.
	 */
	public static String deleteStockOrder = "https://api.fieldservice.example/api/v405/Accessory/DeleteStockOrder";
	/**
	 * Staff picking keyword search. getStaffPicking reads the list with the same serviceSpaceId=
	 * tail.
	 */
	public static String getStaffPickingBySearchKey = "https://api.fieldservice.example/api/v405/Accessory/GetStaffPickingBySearchKey?serviceSpaceId=";
	/**
	 * Space-data delete under OrganizationPerson, with no query.
	 */
	public static String deleteSpaceData = "https://api.fieldservice.example/api/v405/OrganizationPerson/DeleteSpaceData";
	/**
	 * Edit address paired with getEnterprise, which ends at userID=. This address has no query.
	 */
	public static String editEnterprise = "https://api.fieldservice.example/api/v405/Organization/EditEnterprise";
	/**
	 * Action paired with getHandlingSaled, which is keyed by space id.
	 */
	public static String handlingSaled = "https://api.fieldservice.example/api/v405/CustomerService/HandlingSaled";
	/**
	 * HelpCenter read with no query.
	 */
	public static String getContactUs = "https://api.fieldservice.example/api/v405/HelpCenter/GetContactUs";
	/**
	 * Staff statement keyword search, the staff version of getNetWorkStatementBySearchKey.
	 */
	public static String getStaffStatementBySearchKey = "https://api.fieldservice.example/api/v405/Statement/GetStaffStatementBySearchKey?serviceSpaceId=";
	/**
	 * Common-segment version read with no query. getVersionAndLogReminder is a separate
	 * Personalization action.
	 */
	public static String getVersionForAndroid = "https://api.fieldservice.example/api/v405/Common/GetVersionForAndroid";
	/**
	 * Names serviceNetworkId, like getCustomerProjectFilter and getCustomerContractFilter, so a
	 * network id, not a space id, is appended here.
	 */
	public static String getCustomerFilter = "https://api.fieldservice.example/api/v405/Customer/GetCustomerFilter?serviceNetworkId=";
	/**
	 * Keyed by customerId with a lowercase d, while getCustomer and getCustomerDetail use
	 * customerID; each string fixes its own spelling.
	 */
	public static String getCustomerProductFildesByCustomer = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProductFildesByCustomer?customerId=";
	/**
	 * Customer-segment categories. getServiceCategorysByWorkOrder reaches ServiceCategorys under
	 * WorkOrder.
	 */
	public static String getServiceCategorys = "https://api.fieldservice.example/api/v405/Customer/GetServiceCategorys?serviceSpaceId=";
	/**
	 * Edit address paired with saveReturnVisit.
	 */
	public static String editReturnVisit = "https://api.fieldservice.example/api/v405/WorkOrder/EditReturnVisit";
	/**
	 * Edit address paired with qualityCheck. getQualityCheckInfo reads by workOrderId=.
	 */
	public static String editQualityCheck = "https://api.fieldservice.example/api/v405/WorkOrder/EditQualityCheck";
	/**
	 * Create action for allocation export stock. getAllocationExportStock reads by space id.
	 */
	public static String createAllocationExportStock = "https://api.fieldservice.example/api/v405/Accessory/CreateAllocationExportStock";
	/**
	 * Staff refund keyword search, keyed by space id.
	 */
	public static String getStaffRefundBySearchKey = "https://api.fieldservice.example/api/v405/Accessory/GetStaffRefundBySearchKey?serviceSpaceId=";
	/**
	 * Network keyword search. getServiceNetworkFilter is the advanced-search sibling.
	 */
	public static String getServiceNetworkBySearchKey = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetServiceNetworkBySearchKey?serviceSpaceId=";
	/**
	 * Read side of setCommonApplications.
	 */
	public static String getCommonApplications = "https://api.fieldservice.example/api/v405/Personalization/GetCommonApplications?serviceSpaceId=";
	/**
	 * Read address paired with handlingSaled.
	 */
	public static String getHandlingSaled = "https://api.fieldservice.example/api/v405/CustomerService/GetHandlingSaled?serviceSpaceId=";
	/**
	 * HelpCenter read with no query, beside getAgreement.
	 */
	public static String getPrivacyAgreement = "https://api.fieldservice.example/api/v405/HelpCenter/GetPrivacyAgreement";
	/**
	 * Staff-level keyword search in the staff statement family.
	 */
	public static String getStaffStatementStaffBySearchKey = "https://api.fieldservice.example/api/v405/Statement/GetStaffStatementStaffBySearchKey?serviceSpaceId=";
	/**
	 * Label list under Customer, with no query.
	 */
	public static String getCustomerLabels = "https://api.fieldservice.example/api/v405/Customer/GetCustomerLabels";
	/**
	 * Create action for customer products.
	 */
	public static String createCustomerProduct = "https://api.fieldservice.example/api/v405/Customer/CreateCustomerProduct";
	/**
	 * Same GetServiceNetworks action as several other fields, but under Customer and with a bare
	 * question mark, so the whole query is appended.
	 */
	public static String getCustomerServiceNetworks = "https://api.fieldservice.example/api/v405/Customer/GetServiceNetworks?";
	/**
	 * Service-log report action under WorkOrder.
	 */
	public static String reportServiceLog = "https://api.fieldservice.example/api/v405/WorkOrder/ReportServiceLog";
	/**
	 * Ends in a bare question mark. Unlike most filters here, no serviceSpaceId is fixed, so a
	 * space id has to be supplied inside the appended query if it is sent.
	 */
	public static String getWorkOrderFilter = "https://api.fieldservice.example/api/v405/WorkOrder/GetWorkOrderFilter?";
	/**
	 * Create action for allocation enter stock. getAllocationEnterStock reads by space id.
	 */
	public static String createAllocationEnterStock = "https://api.fieldservice.example/api/v405/Accessory/CreateAllocationEnterStock";
	/**
	 * Staff use keyword search. getStaffUse lists with the same tail.
	 */
	public static String getStaffUseBySearchKey = "https://api.fieldservice.example/api/v405/Accessory/GetStaffUseBySearchKey?serviceSpaceId=";
	/**
	 * Advanced-search sibling of getServiceNetworkBySearchKey.
	 */
	public static String getServiceNetworkFilter = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetServiceNetworkFilter?serviceSpaceId=";
	/**
	 * Write side of getWorkingState, which reads by userId=.
	 */
	public static String setWorkingState = "https://api.fieldservice.example/api/v405/Personalization/SetWorkingState";
	/**
	 * Action paired with getRefundSaled.
	 */
	public static String refundSaled = "https://api.fieldservice.example/api/v405/CustomerService/RefundSaled";
	/**
	 * HelpCenter read with no query.
	 */
	public static String getAgreement = "https://api.fieldservice.example/api/v405/HelpCenter/GetAgreement";
	/**
	 * Staff version of getNetWorkStatementRules.
	 */
	public static String getStaffStatementRules = "https://api.fieldservice.example/api/v405/Statement/GetStaffStatementRules?serviceSpaceId=";
	/**
	 * Delete action for customers. mergeCustomers and editCustomer share its no-query shape.
	 */
	public static String deleteCustomer = "https://api.fieldservice.example/api/v405/Customer/DeleteCustomer";
	/**
	 * Same GetCustomerProduct action as getWorkOrderCustomerProduct, but under Customer and keyed
	 * by productId= instead of serialNumber=.
	 */
	public static String getCustomerProduct = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProduct?productId=";
	/**
	 * Maintenance list keyed by space id.
	 */
	public static String getMaintenances = "https://api.fieldservice.example/api/v405/Customer/GetMaintenances?serviceSpaceId=";
	/**
	 * Keyed by workOrderId=, while signIns uses workOrderID= with capitals; each string fixes its
	 * own parameter spelling.
	 */
	public static String getWorkOrderSignIn = "https://api.fieldservice.example/api/v405/WorkOrder/GetSignIn?workOrderId=";
	/**获取工单订阅信息*/
	public static String getWorkOrderSubscribeInfo = "https://api.fieldservice.example/api/v405/WorkOrder/GetWorkOrderSubscribeInfo";
	/**
	 * Audit action for stock orders.
	 */
	public static String auditStockOrder = "https://api.fieldservice.example/api/v405/Accessory/AuditStockOrder";
	/**
	 * Staff back keyword search. getStaffBack lists with the same tail.
	 */
	public static String getStaffBackBySearchKey = "https://api.fieldservice.example/api/v405/Accessory/GetStaffBackBySearchKey?serviceSpaceId=";
	/**
	 * Invite action under OrganizationPerson.
	 */
	public static String createInvited = "https://api.fieldservice.example/api/v405/OrganizationPerson/CreateInvited";
	/**
	 * Write side of receivePushState.
	 */
	public static String updateReceivePush = "https://api.fieldservice.example/api/v405/Personalization/UpdateReceivePush";
	/**
	 * Audit action for after-sale records under CustomerService.
	 */
	public static String auditSaled = "https://api.fieldservice.example/api/v405/CustomerService/AuditSaled";
	/**
	 * Ends at type=, as searchHelp does, so the type value is appended first and any other
	 * parameter follows after an ampersand.
	 */
	public static String getAllCategorys = "https://api.fieldservice.example/api/v405/HelpCenter/GetAllCategorys?type=";
	/**
	 * Staff version of createNetworkStatementLog.
	 */
	public static String createStaffStatementLog = "https://api.fieldservice.example/api/v405/Statement/CreateStaffStatementLog";
	/**
	 * Delete action for fee items. createCustomerFeeItem and editCustomerFeeItem share the shape.
	 */
	public static String deleteCustomerFeeItem = "https://api.fieldservice.example/api/v405/Customer/DeleteCustomerFeeItem";
	/**
	 * Project-keyed product list, e.g. 7 yields projectId=7.
	 */
	public static String getCustomerProductsByProjectId = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProductsByProjectId?projectId=";
	/**
	 * Count read with no query, so no space id is carried in the address, unlike getPendWorkCount.
	 */
	public static String getReceptingWorkOrderCount = "https://api.fieldservice.example/api/v405/WorkOrder/ReceptingWorkOrderCount";
	/**
	 * Sign-in action. getWorkOrderSignIn reads it back by workOrderId=.
	 */
	public static String signInWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/SignIn";
	/**
	 * Read-state change for work orders, with no query.
	 */
	public static String changeWorkOrderReadState = "https://api.fieldservice.example/api/v405/WorkOrder/ChangeReadState";
	/**出入库管理  关键字查询*/
	public static String getOrderDistBySearchKey = "https://api.fieldservice.example/api/v405/Accessory/GetOrderDistBySearchKey?serviceSpaceId=";
	/**
	 * Staff repair part keyword search, keyed by space id.
	 */
	public static String getStaffRepairPartBySearchKey = "https://api.fieldservice.example/api/v405/Accessory/GetStaffRepairPartBySearchKey?serviceSpaceId=";
	/**
	 * Create action for service networks. editServiceNetwork and deleteServiceNetwork share the
	 * shape.
	 */
	public static String createServiceNetwork = "https://api.fieldservice.example/api/v405/OrganizationPerson/CreateServiceNetwork";
	/**
	 * Read side of setWorkOrderReminderType, keyed by userId=.
	 */
	public static String getWorkOrderReminderType = "https://api.fieldservice.example/api/v405/Personalization/GetWorkOrderReminderType?userId=";
	/**
	 * Create action for after-sale records. getCreateSaled reads by OrderID=.
	 */
	public static String createSaled = "https://api.fieldservice.example/api/v405/CustomerService/CreateSaled";
	/**
	 * pageSize is fixed at 20 in the string and only the page index is appended, e.g. 3 gives
	 * pageSize=20&pageIndex=3. Whether indexes start at zero or one depends on the server.
	 */
	public static String getUpdateLogList = "https://api.fieldservice.example/api/v405/HelpCenter/GetUpdateLogList?pageSize=20&pageIndex=";
	/**
	 * Order filter in the staff statement family.
	 */
	public static String getStaffStatementOrderFilter = "https://api.fieldservice.example/api/v405/Statement/GetStaffStatementOrderFilter?serviceSpaceId=";
	/**
	 * Keyed by customerID with capitals. getContacts reaches a different action, keyed by
	 * customerId.
	 */
	public static String getCustomerContacts = "https://api.fieldservice.example/api/v405/Customer/GetCustomerContacts?customerID=";
	/**
	 * BOM read with no query. editCustomerProductBoms is its edit address.
	 */
	public static String getCustomerProductBoms = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProductBoms";
	/**知识库*/
	public static String getKonwlegdes = "https://api.fieldservice.example/api/v405/WorkOrder/Konwlegdes?serviceSpaceId=";
	/**
	 * Read side of serviceQuotation, keyed by workOrderId=.
	 */
	public static String getServiceQuotation = "https://api.fieldservice.example/api/v405/WorkOrder/GetServiceQuotation?workOrderId=";
	/**
	 * Transfer action. getTransferStaffs reads by workOrderID=.
	 */
	public static String transferWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/Transfer";
	/**
	 * After-sale distribution keyword search. getSaledDistFilter is its advanced-search sibling.
	 */
	public static String getSaledDistBySearchKey = "https://api.fieldservice.example/api/v405/Accessory/GetSaledDistBySearchKey?serviceSpaceId=";
	/**
	 * Staff product picking list, keyed by space id.
	 */
	public static String getStaffProductPicking = "https://api.fieldservice.example/api/v405/Accessory/GetStaffProductPicking?serviceSpaceId=";
	/**
	 * Edit action for service networks.
	 */
	public static String editServiceNetwork = "https://api.fieldservice.example/api/v405/OrganizationPerson/EditServiceNetwork";
	/**
	 * Read side of setTrackState, keyed by userId=.
	 */
	public static String getTrackState = "https://api.fieldservice.example/api/v405/Personalization/GetTrackState?userId=";
	/**
	 * Read address paired with refundSaled.
	 */
	public static String getRefundSaled = "https://api.fieldservice.example/api/v405/CustomerService/GetRefundSaled?serviceSpaceId=";
	/**帮助中心搜索*/
	public static String searchHelp = "https://api.fieldservice.example/api/v405/HelpCenter/SearchHelp?type=";
	/**
	 * Detailed filter in the staff statement family.
	 */
	public static String getStaffStatementDetailedFilter = "https://api.fieldservice.example/api/v405/Statement/GetStaffStatementDetailedFilter?serviceSpaceId=";
	/**
	 * Customer detail read keyed by customerID, the same spelling as getCustomer.
	 */
	public static String getCustomerDetail = "https://api.fieldservice.example/api/v405/Customer/GetCustomerDetail?customerID=";
	/**根据客户产品id取服务计划列表*/
	public static String getServicePlansByCustomerProductId = "https://api.fieldservice.example/api/v405/Customer/GetServicePlansByCustomerProductId";
	/**
	 * The action name mentions a serial number and a customer product id, but the string has no
	 * query, so neither value is in the address.
	 */
	public static String getWorkOrdersByProductSnAndCustomerProductId = "https://api.fieldservice.example/api/v405/WorkOrder/GetWorkOrdersByProductSnAndCustomerProductId";
	/**发起报价*/
	public static String serviceQuotation = "https://api.fieldservice.example/api/v405/WorkOrder/ServiceQuotation";
	/**
	 * The parameter is spelled workOrderID with capitals, as in signIns; only the value is
	 * appended.
	 */
	public static String getTransferStaffs = "https://api.fieldservice.example/api/v405/WorkOrder/GetTransferStaffs?workOrderID=";
	/**
	 * Advanced-search sibling of getOrderDistBySearchKey.
	 */
	public static String getOrderDistFilter = "https://api.fieldservice.example/api/v405/Accessory/GetOrderDistFilter?serviceSpaceId=";
	/**
	 * Staff product refund list, keyed by space id.
	 */
	public static String getStaffProductRefund = "https://api.fieldservice.example/api/v405/Accessory/GetStaffProductRefund?serviceSpaceId=";
	/**
	 * Single network read. getPersonServiceNetworks is the list action in the same segment.
	 */
	public static String getServiceNetwork = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetServiceNetwork?serviceSpaceId=";
	/**
	 * Read side of setWorkingState.
	 */
	public static String getWorkingState = "https://api.fieldservice.example/api/v405/Personalization/GetWorkingState?userId=";
	/**
	 * After-sale order keyword search. getSaledOrderFilter is the advanced-search sibling.
	 */
	public static String getSaledOrderBySearchKey = "https://api.fieldservice.example/api/v405/CustomerService/GetSaledOrderBySearchKey?serviceSpaceId=";
	/**
	 * Course categories read with no query.
	 */
	public static String getCourseCategorys = "https://api.fieldservice.example/api/v405/HelpCenter/GetCourseCategorys";
	/**
	 * Detailed keyword search in the staff statement family.
	 */
	public static String getStaffStatementDetailedBySearchKey = "https://api.fieldservice.example/api/v405/Statement/GetStaffStatementDetailedBySearchKey?serviceSpaceId=";
	/**
	 * Delete action for customer files. editCustomerFile is the edit address.
	 */
	public static String delCustomerFile = "https://api.fieldservice.example/api/v405/Customer/DelCustomerFile";
	/**
	 * Product file read with no query, unlike getCustomerProjectFile, which appends projectId=.
	 */
	public static String getCustomerProductFile = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProductFile";
	/**
	 * Work orders by project with no query, unlike getCustomerProductsByProjectId, which appends
	 * projectId=.
	 */
	public static String getWorkOrdersByProjectId = "https://api.fieldservice.example/api/v405/WorkOrder/GetWorkOrdersByProjectId";
	/**编辑报价*/
	public static String editServiceQuotation = "https://api.fieldservice.example/api/v405/WorkOrder/EditServiceQuotation";
	/**关键字查询其他收费项目*/
	public static String getOtherFeeItemsByKey = "https://api.fieldservice.example/api/v405/WorkOrder/GetOtherFeeItemsByKey";
	/**售后出库高级搜索*/
	public static String getSaledDistFilter = "https://api.fieldservice.example/api/v405/Accessory/GetSaledDistFilter?serviceSpaceId=";
	/**
	 * Staff product back list, keyed by space id.
	 */
	public static String getStaffProductBack = "https://api.fieldservice.example/api/v405/Accessory/GetStaffProductBack?serviceSpaceId=";
	/**
	 * OrganizationPerson version of GetServiceNetworks, with serviceSpaceId= fixed.
	 */
	public static String getPersonServiceNetworks = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetServiceNetworks?serviceSpaceId=";
	/**设置常用功能*/
	public static String setCommonApplications = "https://api.fieldservice.example/api/v405/Personalization/SetCommonApplications";
	/**查询售后订单的高级搜索*/
	public static String getSaledOrderFilter = "https://api.fieldservice.example/api/v405/CustomerService/GetSaledOrderFilter?serviceSpaceId=";
	/**查询我的客服人员*/
	public static String getMyCustomerService = "https://api.fieldservice.example/api/v405/HelpCenter/GetMyCustomerService?staffId=";
	/**
	 * Order keyword search in the staff statement family.
	 */
	public static String getStaffStatementOrderBySearchKey = "https://api.fieldservice.example/api/v405/Statement/GetStaffStatementOrderBySearchKey?serviceSpaceId=";
	/**
	 * Edit action for customer files.
	 */
	public static String editCustomerFile = "https://api.fieldservice.example/api/v405/Customer/EditCustomerFile";
	/**
	 * Product keyword search with no query in the string.
	 */
	public static String getCustomerProductsBySearchKey = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProductsBySearchKey";
	/**查询收件*/
	public static String getRecept = "https://api.fieldservice.example/api/v405/WorkOrder/GetRecept?workOrderId=";
	/**查询故障分析*/
	public static String getFaultAnalysis = "https://api.fieldservice.example/api/v405/WorkOrder/GetFaultAnalysis?workOrderId=";
	/**
	 * Keyed by serial number: 123 gives serialNumber=123. The value is appended as is, so a serial
	 * containing & or a space would break the query unless encoded first.
	 */
	public static String getWorkOrderCustomerProduct = "https://api.fieldservice.example/api/v405/WorkOrder/GetCustomerProduct?serialNumber=";
	/**
	 * Distribution read keyed by id=, e.g. 6 gives id=6.
	 */
	public static String getOrderDist = "https://api.fieldservice.example/api/v405/Accessory/GetOrderDist?id=";
	/**
	 * Staff product use list, keyed by space id.
	 */
	public static String getStaffProductUse = "https://api.fieldservice.example/api/v405/Accessory/GetStaffProductUse?serviceSpaceId=";
	/**删除服务网点*/
	public static String deleteServiceNetwork = "https://api.fieldservice.example/api/v405/OrganizationPerson/DeleteServiceNetwork";
	/**
	 * Read side of updateReceivePush, keyed by userId=.
	 */
	public static String receivePushState = "https://api.fieldservice.example/api/v405/Personalization/ReceivePushState?userId=";
	/**查询售后*/
	public static String getCreateSaled = "https://api.fieldservice.example/api/v405/CustomerService/GetCreateSaled?OrderID=";
	/**
	 * Feedback create action under HelpCenter.
	 */
	public static String createFaceback = "https://api.fieldservice.example/api/v405/HelpCenter/CreateFaceback";
	/**
	 * Staff version of deleteNetWorkStatementOrder.
	 */
	public static String deleteStaffStatementOrder = "https://api.fieldservice.example/api/v405/Statement/DeleteStaffStatementOrder";
	/**
	 * Fee items by customer, with no query.
	 */
	public static String getCustomerFeeItemsByCustomerId = "https://api.fieldservice.example/api/v405/Customer/GetCustomerFeeItemsByCustomerId";
	/**
	 * Customer-keyed product list, e.g. 11 yields customerId=11.
	 */
	public static String getCustomerProductsByCustomerId = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProductsByCustomerId?customerId=";
	/**查询开始服务*/
	public static String getStartService = "https://api.fieldservice.example/api/v405/WorkOrder/GetStartService?workOrderId=";
	/**查询违约关单*/
	public static String getBreachOrder = "https://api.fieldservice.example/api/v405/WorkOrder/GetBreachOrder?workOrderId=";
	/**取需要填的工单的基础信息*/
	public static String getWorkOrderFildes = "https://api.fieldservice.example/api/v405/WorkOrder/GetWorkOrderFildes?";
	/**查询售后出库单*/
	public static String getSaledDist = "https://api.fieldservice.example/api/v405/Accessory/GetSaledDist?id=";
	/**查询服务人员配件使用*/
	public static String getStaffUse = "https://api.fieldservice.example/api/v405/Accessory/GetStaffUse?serviceSpaceId=";
	/**移除服务网点*/
	public static String removeServiceNetwork = "https://api.fieldservice.example/api/v405/OrganizationPerson/RemoveServiceNetwork";
	/**
	 * Read side of clearVersionOrLogReminder.
	 */
	public static String getVersionAndLogReminder = "https://api.fieldservice.example/api/v405/Personalization/GetVersionAndLogReminder?serviceSpaceId=";
	/**查询售后*/
	public static String getSaledOrder = "https://api.fieldservice.example/api/v405/CustomerService/GetSaledOrder?id=";
	/**
	 * Same Postfiles action as postWorkOrderFiles, but under HelpCenter.
	 */
	public static String postHelpCenterFiles = "https://api.fieldservice.example/api/v405/HelpCenter/Postfiles";
	/**
	 * Work-order detail in the staff statement family. Only serviceSpaceId is named; other ids
	 * follow after an ampersand.
	 */
	public static String getStaffStatementWorkOrderById = "https://api.fieldservice.example/api/v405/Statement/GetStaffStatementWorkOrderByID?serviceSpaceId=";
	/**
	 * Fee-item keyword search with no query.
	 */
	public static String getCustomerFeeItemsBySearchKey = "https://api.fieldservice.example/api/v405/Customer/GetCustomerFeeItemsBySearchKey";
	/**根据客户获取项目表单*/
	public static String getCustomerProjectFildesByCustomer = "https://api.fieldservice.example/api/v405/Customer/GetCustomerProjectFildesByCustomer?serviceSpaceId=";
	/**
	 * Ends in a bare question mark, so the whole query is appended.
	 */
	public static String getWorkOrderViewList = "https://api.fieldservice.example/api/v405/WorkOrder/GetWorkOrderViewList?";
	/**查询退款*/
	public static String getRefund = "https://api.fieldservice.example/api/v405/WorkOrder/GetRefund?workOrderId=";
	/**
	 * WorkOrder-segment ServiceCategorys action, separate from getServiceCategorys under Customer.
	 */
	public static String getServiceCategorysByWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/ServiceCategorys?serviceSpaceId=";
	/**
	 * Export read keyed by distID=.
	 */
	public static String getOrderExport = "https://api.fieldservice.example/api/v405/Accessory/GetOrderExport?distID=";
	/**
	 * Stock order list with no query. getStockOrder reads by serviceSpaceId=.
	 */
	public static String getStockOrders = "https://api.fieldservice.example/api/v405/Accessory/GetStockOrders";
	/**关键字查询服务人员*/
	public static String getServicePersonBySearchKey = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetServicePersonBySearchKey?serviceSpaceId=";
	/**
	 * Clears the reminders that getVersionAndLogReminder reads.
	 */
	public static String clearVersionOrLogReminder = "https://api.fieldservice.example/api/v405/Personalization/ClearVersionOrLogReminder";
	/**
	 * Keyed by saledId, e.g. 8 yields saledId=8.
	 */
	public static String getRefundDetail = "https://api.fieldservice.example/api/v405/CustomerService/GetRefundDetail?saledId=";
	/**
	 * Single update log read by id=, paired with getUpdateLogList.
	 */
	public static String getUpdateLog = "https://api.fieldservice.example/api/v405/HelpCenter/GetUpdateLog?id=";
	/**获取工单卡片信息*/
	public static String getWorkOrderCard = "https://api.fieldservice.example/api/v405/StatisticalReport/GetWorkOrderCard?serviceSpaceId=";
	/**
	 * Single fee-item read with no query.
	 */
	public static String getCustomerFeeItem = "https://api.fieldservice.example/api/v405/Customer/GetCustomerFeeItem";
	/**
	 * Edit action for product files.
	 */
	public static String editCustomerProductFile = "https://api.fieldservice.example/api/v405/Customer/EditCustomerProductFile";
	/**
	 * Process read keyed by workOrderId=.
	 */
	public static String getWorkProcess = "https://api.fieldservice.example/api/v405/WorkOrder/GetWorkProcess?workOrderId=";
	/**提交故障分析*/
	public static String faultAnalysisWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/FaultAnalysis";
	/**查询服务评论*/
	public static String getEvaluation = "https://api.fieldservice.example/api/v405/WorkOrder/GetEvaluation?workOrderId=";
	/**查询售后登记*/
	public static String getSaledEnter = "https://api.fieldservice.example/api/v405/Accessory/GetSaledEnter?distID=";
	/**查询服务人员退回*/
	public static String getStaffBack = "https://api.fieldservice.example/api/v405/Accessory/GetStaffBack?serviceSpaceId=";
	/**
	 * Edit-form read for service persons, used with editServicePerson.
	 */
	public static String getEditServicePerson = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetEditServicePerson?serviceSpaceId=";
	/**
	 * Write side of getTrackState.
	 */
	public static String setTrackState = "https://api.fieldservice.example/api/v405/Personalization/SetTrackState";
	/**
	 * Delete action for after-sale records.
	 */
	public static String deleteSaled = "https://api.fieldservice.example/api/v405/CustomerService/DeleteSaled";
	/**
	 * Scan read under Home, keyed by space id; anything else follows after an ampersand.
	 */
	public static String codeScan = "https://api.fieldservice.example/api/v405/Home/CodeScan?serviceSpaceId=";
	/**获取工单折线数据*/
	public static String getWorkOrderLine = "https://api.fieldservice.example/api/v405/StatisticalReport/GetWorkOrderLine?serviceSpaceId=";
	/**
	 * Edit-form read for customers, used with editCustomer.
	 */
	public static String getEditCustomerFildes = "https://api.fieldservice.example/api/v405/Customer/GetEditCustomerFildes?serviceSpaceId=";
	/**
	 * Delete action for contracts, separate from terminateCustomerContract.
	 */
	public static String deleteCustomerContract = "https://api.fieldservice.example/api/v405/Customer/DeleteCustomerContract";
	/**
	 * Work orders by customer, with no query.
	 */
	public static String getWorkOrdersByCustomerId = "https://api.fieldservice.example/api/v405/WorkOrder/GetWorkOrdersByCustomerId";
	/**编辑故障分析*/
	public static String editFaultAnalysis = "https://api.fieldservice.example/api/v405/WorkOrder/EditFaultAnalysis";
	/**
	 * Statement order read keyed by workOrderId=.
	 */
	public static String getStatementOrder = "https://api.fieldservice.example/api/v405/WorkOrder/GetStatementOrder?workOrderId=";
	/**
	 * Same GetProductsByUserId action as getProductsByUserIdQuery and
	 * getAccessoryProductsByUserId. This one fixes type= as the first parameter.
	 */
	public static String getProductsByUserIdAndType = "https://api.fieldservice.example/api/v405/Accessory/GetProductsByUserId?type=";
	/**
	 * Staff picking list, keyed by space id.
	 */
	public static String getStaffPicking = "https://api.fieldservice.example/api/v405/Accessory/GetStaffPicking?serviceSpaceId=";
	/**
	 * Role list. getRoles reaches a different action.
	 */
	public static String getRoleList = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetRoleList?serviceSpaceId=";
	/**
	 * Write side of getWorkOrderReminderType.
	 */
	public static String setWorkOrderReminderType = "https://api.fieldservice.example/api/v405/Personalization/SetWorkOrderReminderType";
	/**
	 * Cancel action for after-sale records under CustomerService.
	 */
	public static String cancleSaled = "https://api.fieldservice.example/api/v405/CustomerService/CancleSaled";
	/**
	 * Login action under Home, with no query.
	 */
	public static String qrCodeLogin = "https://api.fieldservice.example/api/v405/Home/QrCodeLogin";
	/**获取工单柱图数据*/
	public static String getWorkOrderBar = "https://api.fieldservice.example/api/v405/StatisticalReport/GetWorkOrderBar?serviceSpaceId=";
	/**
	 * Customer report read with no query.
	 */
	public static String getCustomerReport = "https://api.fieldservice.example/api/v405/Customer/GetCustomerReport";
	/**
	 * Terminate action for contracts, separate from deleteCustomerContract.
	 */
	public static String terminateCustomerContract = "https://api.fieldservice.example/api/v405/Customer/TerminateCustomerContract";
	/**指派*/
	public static String assignedWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/Assigned";
	/**
	 * Breach action. getBreachOrder reads by workOrderId=.
	 */
	public static String breachOrder = "https://api.fieldservice.example/api/v405/WorkOrder/BreachOrder";
	/**
	 * Evaluation list keyed by space id.
	 */
	public static String evalutions = "https://api.fieldservice.example/api/v405/WorkOrder/Evalutions?serviceSpaceId=";
	/**
	 * Bare-question-mark form of GetProductsByUserId; the whole query is appended.
	 */
	public static String getProductsByUserIdQuery = "https://api.fieldservice.example/api/v405/Accessory/GetProductsByUserId?";
	/**
	 * Staff refund list, keyed by space id.
	 */
	public static String getStaffRefund = "https://api.fieldservice.example/api/v405/Accessory/GetStaffRefund?serviceSpaceId=";
	/**
	 * Roles list. getRole is the single read.
	 */
	public static String getRoles = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetRoles?serviceSpaceId=";
	/**
	 * Subscribe keyword search.
	 */
	public static String getCustomerSubscribeBySearchKey = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerSubscribeBySearchKey?serviceSpaceId=";
	/**
	 * Exchange action for after-sale records.
	 */
	public static String exchangeSaled = "https://api.fieldservice.example/api/v405/CustomerService/ExchangeSaled";
	/**
	 * Nearby work orders under Home, keyed by space id.
	 */
	public static String getNearWorkOrders = "https://api.fieldservice.example/api/v405/Home/NearWorkOrders?serviceSpaceId=";
	/**获取工单饼图数据*/
	public static String getWorkOrderPie = "https://api.fieldservice.example/api/v405/StatisticalReport/GetWorkOrderPie?serviceSpaceId=";
	/**获取附近的客户*/
	public static String getNearCustomers = "https://api.fieldservice.example/api/v405/Customer/GetNearCustomers";
	/**
	 * Edit action for contract files.
	 */
	public static String editCustomerContractFile = "https://api.fieldservice.example/api/v405/Customer/EditCustomerContractFile";
	/**
	 * WorkOrder-segment GetExpress keyed by workOrderId=, unlike getAllocationExpress, which uses
	 * allocationId= under Accessory.
	 */
	public static String getWorkOrderExpress = "https://api.fieldservice.example/api/v405/WorkOrder/GetExpress?workOrderId=";
	/**
	 * Read side of costApproval.
	 */
	public static String getCostApproval = "https://api.fieldservice.example/api/v405/WorkOrder/GetCostApproval?workOrderId=";
	/**查询服务人员对账订单*/
	public static String getStaffStatementOrders = "https://api.fieldservice.example/api/v405/WorkOrder/GetStaffStatementOrders?serviceSpaceId=";
	/**
	 * Enter stock filter, keyed by space id.
	 */
	public static String getEnterStockFilter = "https://api.fieldservice.example/api/v405/Accessory/GetEnterStockFilter?serviceSpaceId=";
	/**查询配件*/
	public static String getAccessoriesByUserIdAndSpace = "https://api.fieldservice.example/api/v405/Accessory/GetAccessoriesByUserId?serviceSpaceId=";
	/**编辑服务人员*/
	public static String editServicePerson = "https://api.fieldservice.example/api/v405/OrganizationPerson/EditServicePerson";
	/**
	 * Advanced-search sibling of getCustomerSubscribeBySearchKey.
	 */
	public static String getCustomerSubscribeFilter = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerSubscribeFilter?serviceSpaceId=";
	/**
	 * Feedback keyword search.
	 */
	public static String getCustomerFeedbackBySearchKey = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerFeedbackBySearchKey?serviceSpaceId=";
	/**
	 * Data board read under Home.
	 */
	public static String getDataBoard = "https://api.fieldservice.example/api/v405/Home/GetDataBoard?serviceSpaceId=";
	/**获取服务绩效卡片信息*/
	public static String getPerformanceCardByServiceCount = "https://api.fieldservice.example/api/v405/StatisticalReport/GetPerformanceCardByServiceCount?serviceSpaceId=";
	/**
	 * Merge action for customers, with no query.
	 */
	public static String mergeCustomers = "https://api.fieldservice.example/api/v405/Customer/MergeCustomers";
	/**
	 * Delete action for contract files.
	 */
	public static String delCustomerContractFile = "https://api.fieldservice.example/api/v405/Customer/DelCustomerContractFile";
	/**获取可报修的产品类型*/
	public static String getProductCategoryById = "https://api.fieldservice.example/api/v405/WorkOrder/GetProductCategoryByID?serviceSpaceId=";
	/**花费审批*/
	public static String costApproval = "https://api.fieldservice.example/api/v405/WorkOrder/CostApproval";
	/**获取服务人员对账订单金额*/
	public static String getStaffStatementOrderAmount = "https://api.fieldservice.example/api/v405/WorkOrder/GetStaffStatementOrderAmount";
	/**
	 * Export stock filter, keyed by space id.
	 */
	public static String getExportStockFilter = "https://api.fieldservice.example/api/v405/Accessory/GetExportStockFilter?serviceSpaceId=";
	/**
	 * Accessory version of GetServiceNetworks, with a bare question mark.
	 */
	public static String getAccessoryServiceNetworks = "https://api.fieldservice.example/api/v405/Accessory/GetServiceNetworks?";
	/**根据服务空间id新建服务人员*/
	public static String createServicePerson = "https://api.fieldservice.example/api/v405/OrganizationPerson/CreateServicePerson";
	/**
	 * Keyed by customerSubscribeId, e.g. 2 yields customerSubscribeId=2.
	 */
	public static String getWorkOrderListByCustomerSubscribeId = "https://api.fieldservice.example/api/v405/CustomerService/GetWorkOrderListByCustomerSubscribeId?customerSubscribeId=";
	/**
	 * Feedback advanced-search filter.
	 */
	public static String getCustomerFeedbackFilter = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerFeedbackFilter?serviceSpaceId=";
	/**
	 * Work-order data board under Home, keyed by space id.
	 */
	public static String getDataBoardWorkOrder = "https://api.fieldservice.example/api/v405/Home/GetDataBoardWorkOrder?serviceSpaceId=";
	/**
	 * Line data paired with getPerformanceCardByServiceCount.
	 */
	public static String getPerformanceLineByServiceCount = "https://api.fieldservice.example/api/v405/StatisticalReport/GetPerformanceLineByServiceCount?serviceSpaceId=";
	/**
	 * Edit action for customers.
	 */
	public static String editCustomer = "https://api.fieldservice.example/api/v405/Customer/EditCustomer";
	/**
	 * Contract keyword search. getCustomerContractFilter names serviceNetworkId instead.
	 */
	public static String getCustomerContractBySearchKey = "https://api.fieldservice.example/api/v405/Customer/GetCustomerContractBySearchKey?serviceSpaceId=";
	/**选择产品*/
	public static String getProductByCategoryId = "https://api.fieldservice.example/api/v405/WorkOrder/GetProductByCategoryID?serviceSpaceId=";
	/**编辑花费审批*/
	public static String editCostApproval = "https://api.fieldservice.example/api/v405/WorkOrder/EditCostApproval";
	/**获取编辑工单表单*/
	public static String getEditWorkOrderFildes = "https://api.fieldservice.example/api/v405/WorkOrder/GetEditWorkOrderFildes?userId=";
	/**出库明细高级搜索*/
	public static String getExportStockDetailFilter = "https://api.fieldservice.example/api/v405/Accessory/GetExportStockDetailFilter";
	/**
	 * Same GetProductsByUserId action as getProductsByUserIdAndType, but with no query.
	 */
	public static String getAccessoryProductsByUserId = "https://api.fieldservice.example/api/v405/Accessory/GetProductsByUserId";
	/**
	 * OrganizationPerson read keyed by space id.
	 */
	public static String getNotServicePerson = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetNotServicePerson?serviceSpaceId=";
	/**上传订阅附件*/
	public static String uploadCustomerSubscribeFiles = "https://api.fieldservice.example/api/v405/CustomerService/UploadCustomerSubscribeFiles";
	/**
	 * Feedback single read keyed by id=.
	 */
	public static String getCustomerFeedback = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerFeedback?id=";
	/**
	 * Achievement data board under Home.
	 */
	public static String getDataBoardAchievement = "https://api.fieldservice.example/api/v405/Home/GetDataBoardAchievement?serviceSpaceId=";
	/**
	 * Table data paired with getPerformanceCardByServiceCount.
	 */
	public static String getPerformanceTableByServiceCount = "https://api.fieldservice.example/api/v405/StatisticalReport/GetPerformanceTableByServiceCount?serviceSpaceId=";
	/**
	 * Create action for customers. isCanCreateCustomer is the check keyed by space id.
	 */
	public static String createCustomer = "https://api.fieldservice.example/api/v405/Customer/CreateCustomer";
	/**
	 * Contract read keyed by space id. getContractByCustomer is the customer-based variant.
	 */
	public static String getContract = "https://api.fieldservice.example/api/v405/Customer/GetContract?serviceSpaceId=";
	/**查询品检*/
	public static String getQualityCheckInfo = "https://api.fieldservice.example/api/v405/WorkOrder/GetQualityCheckInfo?workOrderId=";
	/**
	 * Read side of reportException, keyed by workOrderId=.
	 */
	public static String getReportException = "https://api.fieldservice.example/api/v405/WorkOrder/GetReportException?workOrderId=";
	/**新建报修*/
	public static String createWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/CreateWorkOrder";
	/**
	 * Export stock keyword search, with no query.
	 */
	public static String getExportStockDetailBySearchKey = "https://api.fieldservice.example/api/v405/Accessory/GetExportStockDetailBySearchKey";
	/**
	 * Same GetAccessoriesByUserId action as getAccessoriesByUserIdAndSpace, which fixes
	 * serviceSpaceId=; this one has no query.
	 */
	public static String getAccessoriesByUserId = "https://api.fieldservice.example/api/v405/Accessory/GetAccessoriesByUserId";
	/**
	 * Import action for service persons.
	 */
	public static String importServicePerson = "https://api.fieldservice.example/api/v405/OrganizationPerson/ImportServicePerson";
	/**
	 * Subscribe single read keyed by id=.
	 */
	public static String getCustomerSubscribe = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerSubscribe?id=";
	/**
	 * Handle action for customer feedback.
	 */
	public static String handleCustomerFeedback = "https://api.fieldservice.example/api/v405/CustomerService/HandleCustomerFeedback";
	/**
	 * Accessory data board under Home.
	 */
	public static String getDataBoardAccessory = "https://api.fieldservice.example/api/v405/Home/GetDataBoardAccessory?serviceSpaceId=";
	/**获取服务效率卡片信息*/
	public static String getPerformanceCardByServiceEfficiency = "https://api.fieldservice.example/api/v405/StatisticalReport/GetPerformanceCardByServiceEfficiency?serviceSpaceId=";
	/**
	 * Form read for customers, used with createCustomer.
	 */
	public static String getCustomerFildes = "https://api.fieldservice.example/api/v405/Customer/GetCustomerFildes?serviceSpaceId=";
	/**
	 * Customer-based contract read, keyed by space id like getContract.
	 */
	public static String getContractByCustomer = "https://api.fieldservice.example/api/v405/Customer/GetContractByCustomer?serviceSpaceId=";
	/**
	 * Read side of eReview, keyed by workOrderId=.
	 */
	public static String getEReview = "https://api.fieldservice.example/api/v405/WorkOrder/GetEReview?workOrderId=";
	/**
	 * Exception report action. getReportException reads it back.
	 */
	public static String reportException = "https://api.fieldservice.example/api/v405/WorkOrder/ReportException";
	/**
	 * Edit action for work orders. getEditWorkOrderFildes ends at userId=.
	 */
	public static String editWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/EditWorkOrder";
	/**
	 * Allocate stock filter, keyed by space id.
	 */
	public static String getAllocateStockFilter = "https://api.fieldservice.example/api/v405/Accessory/GetAllocateStockFilter?serviceSpaceId=";
	/**
	 * Warehouse list with no query.
	 */
	public static String getWarehouses = "https://api.fieldservice.example/api/v405/Accessory/GetWarehouses";
	/**
	 * Service person advanced filter.
	 */
	public static String getServicePersonFilter = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetServicePersonFilter?serviceSpaceId=";
	/**
	 * Subscribe date read, keyed by space id.
	 */
	public static String getCustomerSubscribeDate = "https://api.fieldservice.example/api/v405/CustomerService/GetCustomerSubscribeDate?serviceSpaceId=";
	/**
	 * Delete action for customer feedback.
	 */
	public static String deleteCustomerFeedback = "https://api.fieldservice.example/api/v405/CustomerService/DeleteCustomerFeedback";
	/**
	 * Staff data board under Home.
	 */
	public static String getDataBoardStaff = "https://api.fieldservice.example/api/v405/Home/GetDataBoardStaff?serviceSpaceId=";
	/**获取服务效率饼图数据*/
	public static String getPerformancePieByServiceEfficiency = "https://api.fieldservice.example/api/v405/StatisticalReport/GetPerformancePieByServiceEfficiency?serviceSpaceId=";
	/**
	 * Edit action for customer fee items.
	 */
	public static String editCustomerFeeItem = "https://api.fieldservice.example/api/v405/Customer/EditCustomerFeeItem";
	/**
	 * Renew contract read, keyed by space id.
	 */
	public static String getRenewContract = "https://api.fieldservice.example/api/v405/Customer/GetRenewContract?serviceSpaceId=";
	/**查询故障分析*/
	public static String getFaultAnalysisByProcessId = "https://api.fieldservice.example/api/v405/WorkOrder/GetFaultAnalysisByProcessId?workOrderId=";
	/**查询处理异常*/
	public static String getHandlingException = "https://api.fieldservice.example/api/v405/WorkOrder/GetHandlingException?workOrderId=";
	/**关键字查询收费项目*/
	public static String getFeeItemsByKey = "https://api.fieldservice.example/api/v405/WorkOrder/GetFeeItemsByKey";
	/**配件管理 调出 高级搜索*/
	public static String getAllocateStockDetailFilter = "https://api.fieldservice.example/api/v405/Accessory/GetAllocateStockDetailFilter";
	/**
	 * Stock action read, keyed by space id.
	 */
	public static String getStockAcition = "https://api.fieldservice.example/api/v405/Accessory/GetStockAcition?serviceSpaceId=";
	/**
	 * Single service person read keyed by space id; other ids follow after an ampersand.
	 */
	public static String getServicePerson = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetServicePerson?serviceSpaceId=";
	/**删除订阅*/
	public static String deleteCustomerSubscribe = "https://api.fieldservice.example/api/v405/CustomerService/DeleteCustomerSubscribe";
	/**
	 * Application view read under Account, keyed by space id.
	 */
	public static String getApplicationView = "https://api.fieldservice.example/api/v405/Account/GetApplicationView?serviceSpaceId=";
	/**
	 * Network data board under Home.
	 */
	public static String getDataBoardNetWork = "https://api.fieldservice.example/api/v405/Home/GetDataBoardNetWork?serviceSpaceId=";
	/**查询服务效率表格*/
	public static String getPerformanceTableByServiceEfficiency = "https://api.fieldservice.example/api/v405/StatisticalReport/GetPerformanceTableByServiceEfficiency?serviceSpaceId=";
	/**
	 * Create action for customer fee items.
	 */
	public static String createCustomerFeeItem = "https://api.fieldservice.example/api/v405/Customer/CreateCustomerFeeItem";
	/**
	 * Create action for contracts. editCustomerContract is the edit address.
	 */
	public static String createCustomerContract = "https://api.fieldservice.example/api/v405/Customer/CreateCustomerContract";
	/**查询报价*/
	public static String getServiceQuotationByProcessId = "https://api.fieldservice.example/api/v405/WorkOrder/GetServiceQuotationByProcessId?workOrderId=";
	/**查询接收*/
	public static String getAcceptWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/GetAccept?workOrderId=";
	/**
	 * Service mode read, keyed by space id.
	 */
	public static String getServiceMode = "https://api.fieldservice.example/api/v405/WorkOrder/GetServiceMode?serviceSpaceId=";
	/**调出明细关键字搜索*/
	public static String getAllocatestockStockDetailBySearchKey = "https://api.fieldservice.example/api/v405/Accessory/GetAllocatestockStockDetailBySearchKey";
	/**
	 * Create action for stock orders. getCreateStockOrder reads by space id.
	 */
	public static String createStockOrder = "https://api.fieldservice.example/api/v405/Accessory/CreateStockOrder";
	/**删除服务人员*/
	public static String deleteServicePerson = "https://api.fieldservice.example/api/v405/OrganizationPerson/DeleteServicePerson";
	/**
	 * Status change for subscriptions.
	 */
	public static String changeCustomerSubscribeStatus = "https://api.fieldservice.example/api/v405/CustomerService/ChangeCustomerSubscribeStatus";
	/**
	 * Location update action under Account.
	 */
	public static String updateLocation = "https://api.fieldservice.example/api/v405/Account/UpdateLocation";
	/**
	 * Pending work orders under Home. getPendWorkCount uses the lowercase home segment.
	 */
	public static String getPendWorkOrders = "https://api.fieldservice.example/api/v405/Home/GetPendWorkOrders?serviceSpaceId=";
	/**获取服务质量卡片信息*/
	public static String getPerformanceCardByServiceQuality = "https://api.fieldservice.example/api/v405/StatisticalReport/GetPerformanceCardByServiceQuality?serviceSpaceId=";
	/**
	 * Contacts by customer, keyed by customerId with a lowercase d.
	 */
	public static String getContacts = "https://api.fieldservice.example/api/v405/Customer/GetContacts?customerId=";
	/**
	 * Names serviceNetworkId, like getCustomerFilter.
	 */
	public static String getCustomerContractFilter = "https://api.fieldservice.example/api/v405/Customer/GetCustomerContractFilter?serviceNetworkId=";
	/**
	 * ByProcessId read for cost approval, alongside getCostApproval; both end at workOrderId=.
	 */
	public static String getCostApprovalByProcessId = "https://api.fieldservice.example/api/v405/WorkOrder/GetCostApprovalByProcessId?workOrderId=";
	/**
	 * Action paired with getHandlingException.
	 */
	public static String handlingExceptionWorkOrder = "https://api.fieldservice.example/api/v405/WorkOrder/HandlingException";
	/**
	 * Staff accessory keyword search with no query.
	 */
	public static String getStaffAccessoriesByKey = "https://api.fieldservice.example/api/v405/WorkOrder/GetStaffAccessoriesByKey";
	/**
	 * Stock orders advanced filter.
	 */
	public static String getStockOrdersFilter = "https://api.fieldservice.example/api/v405/Accessory/GetStockOrdersFilter?serviceSpaceId=";
	/**
	 * Accessory-segment category list, keyed by space id.
	 */
	public static String getCategoryAndAccessoryList = "https://api.fieldservice.example/api/v405/Accessory/GetCategoryAndAccessoryList?serviceSpaceId=";
	/**
	 * Single role read. getRoleList and getRoles are the list reads.
	 */
	public static String getRole = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetRole?serviceSpaceId=";
	/**
	 * Create action for subscriptions. getCustomerSubscribe reads by id=.
	 */
	public static String createCustomerSubscribe = "https://api.fieldservice.example/api/v405/CustomerService/CreateCustomerSubscribe";
	/**查询项目权限*/
	public static String getProjectPermissions = "https://api.fieldservice.example/api/v405/Account/GetProjectPermissions?serviceSpaceId=";
	/**获取待新建工单数量*/
	public static String getPendWorkCount = "https://api.fieldservice.example/api/v405/home/GetPendWorkCount?serviceSpaceId=";
	/**获取服务质量饼图数据*/
	public static String getPerformancePieByServiceQuality = "https://api.fieldservice.example/api/v405/StatisticalReport/GetPerformancePieByServiceQuality?serviceSpaceId=";
	/**编辑联系人*/
	public static String editCustomerContact = "https://api.fieldservice.example/api/v405/Customer/EditCustomerContact";
	/**编辑合同*/
	public static String editCustomerContract = "https://api.fieldservice.example/api/v405/Customer/EditCustomerContract";
	/**查询发货*/
	public static String getDeliveredGoodsByProcessId = "https://api.fieldservice.example/api/v405/WorkOrder/GetDeliveredGoodsByProcessId?workOrderId=";
	/**
	 * Same workOrderId= tail as getDeliveredGoodsByProcessId, without the ByProcessId suffix.
	 */
	public static String getDeliveredGoods = "https://api.fieldservice.example/api/v405/WorkOrder/GetDeliveredGoods?workOrderId=";
	/**
	 * Fault category keyword search with no query.
	 */
	public static String getFaultCategoriesByKey = "https://api.fieldservice.example/api/v405/WorkOrder/GetFaultCategoriesByKey";
	/**配件出库*/
	public static String orderExport = "https://api.fieldservice.example/api/v405/Accessory/OrderExport";
	/**
	 * Accessory-list version of getStockCategoryAndProductList, with the same serviceSpaceId=
	 * ending.
	 */
	public static String getStockCategoryAndAccessoryList = "https://api.fieldservice.example/api/v405/Accessory/GetStockCategoryAndAccessoryList?serviceSpaceId=";
	/**获取权限分组 用于编辑或查看界面*/
	public static String getPermissionGroup = "https://api.fieldservice.example/api/v405/OrganizationPerson/GetPermissionGrop?serviceSpaceId=";
	/**
	 * Edit action for subscriptions.
	 */
	public static String editCustomerSubscribe = "https://api.fieldservice.example/api/v405/CustomerService/EditCustomerSubscribe";
	/**
	 * Contact permissions under Account, keyed by space id.
	 */
	public static String getContactPermissions = "https://api.fieldservice.example/api/v405/Account/GetContactPermissions?serviceSpaceId=";
	/**
	 * Home version of GetServiceNetworks, keyed by space id.
	 */
	public static String getHomeServiceNetworks = "https://api.fieldservice.example/api/v405/Home/GetServiceNetworks?serviceSpaceId=";
	/**查询服务质量表格*/
	public static String getPerformanceTableByServiceQuality = "https://api.fieldservice.example/api/v405/StatisticalReport/GetPerformanceTableByServiceQuality?serviceSpaceId=";
	/**获取工单地址的导航链接*/
	public static String getWorkOrderNavigation = "https://api.fieldservice.example/api/v405/WorkOrder/GetNavigation";
}
