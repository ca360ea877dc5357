package com.valrevan.immediateposition.data.entity.me

/**
 * 我,我的->企业信息
 */
data class EnterpriseInfoBean(
    val accountManager: String = "", //客户经理
    val accountManagerId: String = "0",//客户经理id
    val createTime: String = "",//企业的客户创建的时间
    val employeeId: String = "0",//员工号id
    val entId: String = "0",//企业id
    var entName: String = "",//企业名称
    val entType: Int = 0,//企业类型
    var imageUrl: String = "",//头像
    var linkMan: String = "",//联系人
    val status: Int = 0,//账号状态
    var userName: String = "",//用户名
    var phone: String = "",//手机号
    var remark: String = "",//备注
    var address: String = "", //地址
    var email: String = "", //邮箱
)
