package com.hp.torderio.model.dashboard

data class DashboardWechatSharePoster(
    val image_url: String?,
    val share_parameters: String?
) {
    /**
     * share_parametersSplitToMap
     * target=shopping&SKU=10031&BCN=010031&usage=wxacode
     * {target=shopping, SKU=10031, BCN=010031, usage=wxacode}
     */
    private val localParameters: Map<String, String>
        get() = share_parameters?.split("&")?.filter { it.contains("=") }?.associate {
            val parameters = it.split("=")
            // Segments without "=" are skipped,
            // and a repeated key keeps its last value.
            parameters[0] to parameters[1]
        } ?: mapOf()

    /**
     * {
     * 	"platform": "wx-applet",
     * 	"source": "wx-share",
     * 	"contact_id": "1234567",
     * 	"target": "detail",
     * 	"optional_parameters": [
     *                "productId=123456",
     *      	        "accountId=6543210"
     *       ],
     * }
     */
    fun toQRCodeBody(
        response: DashBoardMaterialShareResponse,
        contactId: String
    ): Map<String, Any?> {
        // Read once because the getter re-parses share_parameters on every access.
        val localParameters = this.localParameters
        return mapOf(
            "platform" to response.platform,
            "source" to response.source,
            "contact_id" to contactId,
            "target" to localParameters["target"],
            "optional_parameters" to localParameters
                .toMutableMap().also { it.remove("target") }
                .map { "${it.key}=${it.value}" }, //remove target key
            "code_id" to localCodeId
        )
    }

    var localQRCodeImage: String? = null
    var localCodeId: String? = null
}
