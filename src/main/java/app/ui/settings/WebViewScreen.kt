/*
 * Shows the app's help and legal documents as native Compose text bundled in the app. A caller
 * supplies a HelpDocType and a back callback to WebViewScreen, which builds a Scaffold with a top
 * bar and passes the body to LegalFallbackContent. That function picks one of four document
 * composables. Each document is a fixed sequence of calls to the four text helpers at the bottom
 * of the file: title, meta line, section heading and paragraph. Every visible string is passed
 * through localize before display, and the composables share no state beyond the Compose theme.
 */
package app.ui.settings
import assessment.ItemHolder

import app.base.StringUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.i18n.Localizer.localize
import app.ui.theme.radius
import app.ui.theme.spacing

@Composable
fun PrivacyPolicyText() {
    LegalTitle(text = localize("\u80a0\u81ea\u5728\u9690\u79c1\u653f\u7b56"))
    LegalMeta(text = localize("\u751f\u6548\u65e5\u671f\uff1a2026 \u5e74 10 \u6708 21 \u65e5"))
    LegalParagraph(text = localize("\u672c\u9690\u79c1\u653f\u7b56\u9002\u7528\u4e8e\u300c\u80a0\u81ea\u5728\u300dAndroid\u3001iOS \u5ba2\u6237\u7aef\u53ca\u76f8\u5173\u670d\u52a1\uff0c\u7531\u793a\u4f8b\u4f01\u4e1a\u8fd0\u8425\u3002\u6211\u4eec\u9075\u5faa\u5408\u6cd5\u3001\u6b63\u5f53\u3001\u5fc5\u8981\u548c\u8bda\u4fe1\u539f\u5219\u5904\u7406\u4e2a\u4eba\u4fe1\u606f\uff0c\u4e0d\u51fa\u552e\u4e2a\u4eba\u4fe1\u606f\uff0c\u4e0d\u5c06\u5065\u5eb7\u4fe1\u606f\u7528\u4e8e\u5e7f\u544a\u753b\u50cf\u3002"))
    LegalSection(text = localize("\u4e00\u3001\u6211\u4eec\u6536\u96c6\u7684\u4fe1\u606f"))
    // Each numbered item is localized on its own and the results are joined with +. The trailing
    // newline sits inside the string given to localize, so editing an item changes the exact text
    // localize receives. The numbered items then render as separate lines in one Text block.
    LegalParagraph(text = localize("1. \u8d26\u53f7\u4e0e\u8eab\u4efd\u4fe1\u606f\uff1a\u6ce8\u518c\u3001\u767b\u5f55\u65f6\u7684\u90ae\u7bb1\u5730\u5740\u6216\u624b\u673a\u53f7\u7801\u3001\u663e\u793a\u540d\u79f0\u3001\u8d26\u53f7\u72b6\u6001\uff0c\u4ee5\u53ca\u767b\u5f55\u9a8c\u8bc1\u7801\u548c\u767b\u5f55\u65f6\u95f4\u7b49\u5b89\u5168\u8bb0\u5f55\u3002\n") + localize("2. \u8bbe\u5907\u4e0e\u5b89\u5168\u4fe1\u606f\uff1aAndroid \u4f7f\u7528 ANDROID_ID\uff0ciOS \u4f7f\u7528 IDFV\uff1b\u540c\u65f6\u53ef\u80fd\u8bb0\u5f55 IP \u5730\u5740\u3001\u8bbe\u5907\u578b\u53f7\u3001\u7cfb\u7edf\u7248\u672c\u3001App \u7248\u672c\u548c\u5fc5\u8981\u7684\u7f51\u7edc\u8bf7\u6c42\u65e5\u5fd7\uff0c\u7528\u4e8e\u8eab\u4efd\u9274\u522b\u3001\u8d26\u53f7\u5b89\u5168\u3001\u53cd\u6b3a\u8bc8\u3001\u9650\u6d41\u548c\u6545\u969c\u6392\u67e5\uff0c\u4e0d\u7528\u4e8e\u5e7f\u544a\u8ddf\u8e2a\u3002\n") + localize("3. \u5065\u5eb7\u4e0e\u996e\u98df\u8bb0\u5f55\uff1a\u60a8\u4e3b\u52a8\u586b\u5199\u7684\u996e\u98df\u3001\u75c7\u72b6\u3001\u6392\u4fbf\u3001IBS \u9636\u6bb5\u548c\u504f\u597d\u4fe1\u606f\u3002Android \u7aef\u8fd9\u4e9b\u8bb0\u5f55\u9ed8\u8ba4\u4fdd\u5b58\u5728\u8bbe\u5907\u672c\u5730\u6570\u636e\u5e93\uff0c\u4e0d\u4f1a\u81ea\u52a8\u4e0a\u4f20\u5230\u670d\u52a1\u5668\u3002\n") + localize("4. AI \u529f\u80fd\u8f93\u5165\uff1a\u4f7f\u7528 AI \u98df\u7269\u67e5\u8be2\u65f6\u63d0\u4ea4\u7684\u98df\u7269\u540d\u79f0\u548c\u8ffd\u95ee\u5185\u5bb9\uff1b\u4f7f\u7528 AI \u98df\u8c31\u63a8\u8350\u65f6\u63d0\u4ea4\u7684\u9700\u6c42\u3001\u996e\u98df\u9636\u6bb5\u548c\u504f\u597d\uff1b\u4f7f\u7528\u62cd\u7167\u8bc6\u522b\u65f6\uff0c\u5728\u60a8\u4e3b\u52a8\u70b9\u51fb\u201c\u5f00\u59cb\u5206\u6790\u201d\u540e\u4e0a\u4f20\u6240\u9009\u56fe\u7247\u53ca\u5fc5\u8981\u7684\u8bc6\u522b\u53c2\u6570\u3002AI \u6df1\u5ea6\u89e3\u8bfb\u8fd8\u4f1a\u4f7f\u7528\u8bc6\u522b\u51fa\u7684\u83dc\u540d\u3001\u98df\u6750\u3001FODMAP \u98ce\u9669\u3001\u996e\u98df\u9636\u6bb5\u548c\u5df2\u8010\u53d7\u98df\u7269\u8303\u56f4\u3002\n") + localize("5. \u8bbe\u5907\u5065\u5eb7\u6570\u636e\uff1a\u56fd\u5185\u5b89\u5353\u7248\u4e0d\u63a5\u5165 Health Connect\uff0c\u4e0d\u8bfb\u53d6\u8bbe\u5907\u4e2d\u7684\u6b65\u6570\u6216\u7761\u7720\u6570\u636e\u3002\n") + localize("6. \u4ea4\u6613\u4e0e\u670d\u52a1\u4fe1\u606f\uff1a\u4ec5\u5728\u60a8\u4e3b\u52a8\u8d2d\u4e70\u4f1a\u5458\u6216\u8054\u7cfb\u670d\u52a1\u65f6\u5904\u7406\u8d2d\u4e70\u51ed\u8bc1\u3001\u8ba2\u9605\u72b6\u6001\u3001\u9080\u8bf7\u5173\u7cfb\u3001\u5ba2\u670d\u53cd\u9988\u548c\u63a8\u9001\u8bbe\u5907\u4ee4\u724c\uff0c\u7528\u4e8e\u8d2d\u4e70\u9a8c\u8bc1\u3001\u6d88\u606f\u901a\u77e5\u3001\u5ba2\u6237\u670d\u52a1\u548c\u9632\u6b3a\u8bc8\u3002"))
    LegalSection(text = localize("\u4e8c\u3001\u6536\u96c6\u65b9\u5f0f\u548c\u4f7f\u7528\u76ee\u7684"))
    LegalParagraph(text = localize("\u4fe1\u606f\u901a\u8fc7\u6ce8\u518c/\u767b\u5f55\u8868\u5355\u3001\u60a8\u4e3b\u52a8\u63d0\u4ea4\u7684\u8bb0\u5f55\u548c\u53cd\u9988\u3001\u7cfb\u7edf\u6388\u6743\u63a5\u53e3\u4ee5\u53ca App \u7684\u5fc5\u8981\u7f51\u7edc\u8bf7\u6c42\u6536\u96c6\u3002\u6211\u4eec\u4f7f\u7528\u8fd9\u4e9b\u4fe1\u606f\u6765\u63d0\u4f9b\u8d26\u53f7\u767b\u5f55\u3001\u996e\u98df\u8bb0\u5f55\u3001\u75c7\u72b6\u8ffd\u8e2a\u3001FODMAP \u67e5\u8be2\u3001AI \u8f85\u52a9\u5206\u6790\u3001\u4f1a\u5458\u670d\u52a1\u548c\u5ba2\u670d\u652f\u6301\uff1b\u9a8c\u8bc1\u4ea4\u6613\u5e76\u9632\u6b62\u5237\u53f7\u3001\u76d7\u7528\u548c\u63a5\u53e3\u6ee5\u7528\uff1b\u53d1\u9001\u60a8\u4e3b\u52a8\u5f00\u542f\u7684\u63d0\u9192\u548c\u670d\u52a1\u901a\u77e5\uff1b\u7edf\u8ba1\u6545\u969c\u4e0e\u6539\u8fdb\u529f\u80fd\u3002\u672a\u7ecf\u60a8\u7684\u4e3b\u52a8\u64cd\u4f5c\u6216\u6388\u6743\uff0c\u6211\u4eec\u4e0d\u4f1a\u8bfb\u53d6\u7167\u7247\u3002"))
    LegalSection(text = localize("\u4e09\u3001\u7cfb\u7edf\u6743\u9650\u8bf4\u660e"))
    LegalParagraph(text = localize("1. \u901a\u77e5\u6743\u9650\uff1a\u7528\u4e8e\u53d1\u9001\u60a8\u4e3b\u52a8\u5f00\u542f\u7684\u996e\u98df\u8bb0\u5f55\u3001\u6311\u6218\u65e5\u3001\u8ba2\u9605\u7b49\u670d\u52a1\u63d0\u9192\uff1b\u62d2\u7edd\u540e\u4e0d\u5f71\u54cd\u5176\u4ed6\u6838\u5fc3\u529f\u80fd\u3002\n") + localize("\u56fd\u5185\u7248\u7684\u63d0\u9192\u9ed8\u8ba4\u5173\u95ed\uff1b\u53ea\u6709\u60a8\u4e3b\u52a8\u5f00\u542f\u5bf9\u5e94\u63d0\u9192\u540e\u624d\u4f1a\u5b89\u6392\u672c\u5730\u901a\u77e5\u3002\u8bbe\u5907\u91cd\u542f\u3001\u7cfb\u7edf\u65f6\u95f4\u6216\u65f6\u533a\u53d8\u5316\u540e\uff0c\u7cfb\u7edf\u4f1a\u6062\u590d\u5df2\u5f00\u542f\u7684\u63d0\u9192\uff1b\u60a8\u53ef\u4ee5\u968f\u65f6\u5173\u95ed\u3002\n") + localize("2. \u5065\u5eb7\u6570\u636e\u6743\u9650\uff1a\u56fd\u5185\u5b89\u5353\u7248\u4e0d\u7533\u8bf7 Health Connect \u6570\u636e\u8bbf\u95ee\u6743\u9650\u3002\n") + localize("3. \u7167\u7247\u4e0e\u62cd\u6444\uff1aAndroid \u62cd\u6444\u7531\u7cfb\u7edf\u76f8\u673a\u5e94\u7528\u5b8c\u6210\uff0c\u7167\u7247\u9009\u62e9\u7531\u7cfb\u7edf\u7167\u7247\u9009\u62e9\u5668\u5b8c\u6210\uff1b\u672c\u5e94\u7528\u4e0d\u7533\u8bf7\u76f8\u673a\u6743\u9650\u6216\u76f8\u518c\u8bfb\u53d6\u6743\u9650\uff0c\u53ea\u5904\u7406\u60a8\u5f53\u6b21\u4e3b\u52a8\u62cd\u6444\u6216\u9009\u62e9\u5e76\u786e\u8ba4\u5206\u6790\u7684\u56fe\u7247\u3002\n") + localize("4. \u7f51\u7edc\u6743\u9650\uff1a\u7528\u4e8e\u8d26\u53f7\u767b\u5f55\u3001AI \u8f85\u52a9\u5206\u6790\u3001\u4f1a\u5458\u9a8c\u8bc1\u548c\u670d\u52a1\u5185\u5bb9\u66f4\u65b0\u3002"))
    LegalSection(text = localize("\u56db\u3001AI \u670d\u52a1\u548c\u7b2c\u4e09\u65b9\u5904\u7406"))
    LegalParagraph(text = localize("\u5f53\u524d AI \u529f\u80fd\u7531\u6211\u4eec\u7684\u670d\u52a1\u5668\u8f6c\u53d1\u81f3\u963f\u91cc\u4e91\u901a\u4e49\u5343\u95ee\uff08Qwen\uff09\u6a21\u578b\u670d\u52a1\u3002\u4e3a\u5b8c\u6210\u8bf7\u6c42\uff0c\u670d\u52a1\u5668\u4ec5\u4f20\u8f93\u5b9e\u73b0\u8be5\u529f\u80fd\u6240\u5fc5\u9700\u7684\u98df\u7269\u6587\u672c\u3001\u98df\u8c31\u9700\u6c42\u3001\u9636\u6bb5\u6216\u504f\u597d\u3001\u8bc6\u522b\u51fa\u7684\u98df\u6750\u6216\u60a8\u4e3b\u52a8\u4e0a\u4f20\u7684\u56fe\u7247\uff1b\u4e0d\u4f1a\u968f\u8bf7\u6c42\u4e3b\u52a8\u9644\u5e26\u60a8\u7684\u59d3\u540d\u3001\u90ae\u7bb1\u3001\u624b\u673a\u53f7\u6216\u8d26\u53f7\u5bc6\u7801\u3002\u90e8\u5206\u7ed3\u679c\u53ef\u80fd\u5f62\u6210\u5ba1\u6838\u7f13\u5b58\uff0c\u7528\u4e8e\u4eba\u5de5\u590d\u6838\u3001\u8d28\u91cf\u63a7\u5236\u548c\u9632\u6ee5\u7528\u3002AI \u8f93\u51fa\u5747\u4e3a\u8f85\u52a9\u5206\u6790\uff0c\u4ec5\u4f9b\u53c2\u8003\uff0c\u4e0d\u6784\u6210\u533b\u7597\u8bca\u65ad\u3001\u6cbb\u7597\u6216\u7528\u836f\u5efa\u8bae\u3002"))
    LegalSection(text = localize("\u4e94\u3001\u4fe1\u606f\u5b58\u50a8\u3001\u4fdd\u7559\u548c\u5220\u9664"))
    LegalParagraph(text = localize("\u672c\u5730\u996e\u98df\u3001\u75c7\u72b6\u3001\u6392\u4fbf\u548c\u5065\u5eb7\u6570\u636e\u4fdd\u5b58\u5728\u60a8\u7684\u8bbe\u5907\u4e0a\uff0c\u60a8\u53ef\u4ee5\u5728 App \u5185\u5220\u9664\u8bb0\u5f55\uff1b\u5378\u8f7d App \u901a\u5e38\u4f1a\u5220\u9664\u672c\u5730\u6570\u636e\u5e93\u3002\u8d26\u53f7\u3001\u8ba2\u9605\u3001\u5ba2\u670d\u548c\u5b89\u5168\u5ba1\u8ba1\u8bb0\u5f55\u4ec5\u4fdd\u7559\u81f3\u63d0\u4f9b\u670d\u52a1\u3001\u5904\u7406\u4e89\u8bae\u6216\u5c65\u884c\u6cd5\u5b9a\u4e49\u52a1\u6240\u5fc5\u9700\u7684\u671f\u9650\uff0c\u671f\u6ee1\u540e\u5220\u9664\u6216\u533f\u540d\u5316\u3002AI \u8bf7\u6c42\u7f13\u5b58\u548c\u8fd0\u884c\u65e5\u5fd7\u4ec5\u4e3a\u5ba1\u6838\u3001\u8d28\u91cf\u63a7\u5236\u3001\u5b89\u5168\u548c\u8ba1\u8d39\u6240\u9700\u800c\u4fdd\u7559\uff0c\u5e76\u6309\u5fc5\u8981\u671f\u9650\u6e05\u7406\u3002"))
    // A second paragraph under the same section heading. Because the parent Column spaces every
    // child, this shows as a new block with a medium gap and no new heading.
    LegalParagraph(text = localize("使用站内客服时，您主动发送的咨询和客服回复会保存至服务器，用于处理咨询。您可选择是否同意客服查看本次咨询中主动提供的健康信息；未同意时请勿发送症状、病史等健康信息。您可在客服页面删除会话并撤回同意；注销账号时，与账号关联的客服会话和消息会被删除，备份按备份保留策略处理。如需帮助，请联系 legal@app.example。"))
    LegalSection(text = localize("六、我们采取的安全措施"))
    // Five numbered points are concatenated into one paragraph, as in the collected-information
    // section. The last piece has no trailing newline, so no blank line appears under the block.
    LegalParagraph(text = localize("1. 数据传输：客户端与服务器、服务器与模型服务商之间使用 HTTPS/TLS 加密传输。\n") + localize("2. 身份鉴别：账号密码使用 scrypt 单向哈希并加盐保存；登录和接口请求使用会话令牌或 Bearer Token，敏感接口需要鉴权。\n") + localize("3. 访问控制：用户只能访问自己的账号和记录；后台按管理员会话和权限控制，模型 API 密钥只保存在服务端，不放入 App 安装包。\n") + localize("4. 安全防护与审计：对登录、验证码和 AI 接口进行限流、输入校验、恶意请求防范和异常处理，并保留必要的操作审计日志；发布包启用代码压缩与资源收缩，持续修复依赖和安全问题。\n") + localize("5. 应急处理：发现个人信息泄露、丢失或其他安全事件时，我们会及时采取补救措施，并按法律法规要求通知相关用户和主管部门。"))
    LegalSection(text = localize("七、信息共享、委托处理和转移"))
    LegalParagraph(text = localize("我们不会出售或出租个人信息。仅在获得您的明确授权、法律法规要求，或为完成您主动使用的功能而确有必要时，向受约束的服务商提供最小必要信息，包括阿里云通义千问模型服务、您主动购买时选择的支付渠道，以及您主动开启的通知服务。我们要求服务商按照约定用途处理信息并采取安全保护措施。未经另行告知和同意，我们不会向其他第三方提供您的健康记录。"))
    LegalSection(text = localize("八、您的权利和撤回授权"))
    LegalParagraph(text = localize("您可以查询、更正、删除个人信息，撤回通知授权，或注销账号。删除记录可在对应记录页面操作；注销账号请在「设置 → 账号与安全 → 注销账号」操作，也可发送邮件至 legal@app.example。我们会在核验身份后处理请求；如法律要求继续保存部分订单或审计记录，会在保存期限届满后删除或匿名化。"))
    LegalSection(text = localize("九、未成年人保护"))
    LegalParagraph(text = localize("本应用主要面向成年人，不建议 18 周岁以下未成年人独立使用。若监护人发现未成年人未经同意提交了个人信息，请联系 legal@app.example，我们会核验并依法处理。"))
    LegalSection(text = localize("十、政策更新与联系我们"))
    LegalParagraph(text = localize("本政策发生重大变化时，我们会在 App 首次启动弹窗或网站显著位置提示，并重新征求同意。若对本政策、信息收集或删除请求有疑问，请联系示例企业：legal@app.example。"))
}

/**
 * Uses the same title, meta and section/paragraph pattern as the privacy text. Some sections hold
 * several LegalParagraph calls, so each rule shows as its own spaced block instead of a
 * newline-separated list.
 */
@Composable
fun TermsText() {
    LegalTitle(text = localize("肠自在 · 用户服务协议"))
    LegalMeta(text = localize("生效日期：2026 年 9 月 15 日"))
    LegalParagraph(text = localize("欢迎使用「肠自在」应用。在使用本应用前，请仔细阅读以下条款。注册或使用本应用即表示您同意本协议全部内容。"))
    LegalSection(text = localize("一、服务内容"))
    LegalParagraph(text = localize("肠自在提供基于低 FODMAP 饮食法的 IBS 自我管理工具，包括饮食记录、症状追踪、食物查询、食谱推荐、知识科普等功能，并提供 AI 辅助分析服务。"))
    LegalSection(text = localize("二、AI 生成合成内容标识"))
    LegalParagraph(text = localize("AI 食物查询、拍照识别、食物深度解读和 AI 食谱推荐的结果页面，会以“AI生成/辅助分析”等文字进行显式标识，并同时显示“由人工智能模型生成或辅助分析”的风险提示。"))
    LegalParagraph(text = localize("复制 AI 食谱时，应用会自动在复制内容前添加“【AI生成内容，仅供参考】”。请勿故意删除、篡改或隐匿该标识后对外传播。"))
    LegalParagraph(text = localize("服务端会为 AI 生成或辅助分析结果记录内容来源、服务提供者、内容编号、生成时间、内容摘要值及所使用的上游模型等追溯信息，用于安全审计、质量控制和依法配合核验。"))
    LegalParagraph(text = localize("当前功能主要向用户本人返回文字分析，不提供公开发布平台，也不直接生成可下载的图片、音频或视频文件；若后续增加相关能力，我们会依法补充文件元数据等隐式标识。"))
    LegalSection(text = localize("三、健康免责声明"))
    // The intro and the bullet list are one localized string with embedded "\n•" markers. The
    // whole block is therefore translated and rendered as a single Text.
    LegalParagraph(text = localize("本应用提供的内容仅供参考，不构成医疗诊断或治疗建议，不能替代专业医疗意见。若您有以下情况，请在使用本应用前咨询医生：\n• 便血或黑便\n• 体重短期内非刻意下降\n• 持续发热\n• 夜间腹痛\n• 有大肠癌家族史"))
    LegalSection(text = localize("四、账号规则"))
    // Here each bullet is localized separately and concatenated, unlike the single-string list
    // above. A change to one bullet touches only that piece's text.
    LegalParagraph(text = localize("• 您须提供真实有效的注册信息\n") + localize("• 账号不可转让给他人\n") + localize("• 您须对账号下的所有行为负责\n") + localize("• 禁止使用自动化工具或脚本滥用服务\n") + localize("• 禁止发布违法、侵权或恶意内容"))
    LegalSection(text = localize("五、知识产权"))
    LegalParagraph(text = localize("应用内所有内容（文章、食谱、图标、设计、代码）的知识产权归开发者所有，未经书面授权不得复制、传播或用于商业用途。"))
    LegalSection(text = localize("六、会员服务"))
    // Four bullets joined the same way. Only the last has no trailing newline, which keeps the
    // paragraph from ending on an empty line.
    LegalParagraph(text = localize("• 会员订阅通过应用内购买完成，价格以购买页显示为准\n") + localize("• 订阅到期前将自动续期，可随时在 Google Play / 应用商店账号设置中取消\n") + localize("• 退款事宜遵照各应用商店政策处理\n") + localize("• 永久会员为一次性购买，不支持退款（符合法定例外情形除外）"))
    LegalSection(text = localize("七、服务中断与免责"))
    LegalParagraph(text = localize("在法律允许的范围内，因不可抗力、网络故障、系统维护等原因导致的服务中断，肠自在不承担赔偿责任。对于因使用本应用产生的间接、偶发或后果性损失，肠自在不承担责任。"))
    LegalSection(text = localize("八、协议变更"))
    LegalParagraph(text = localize("我们可能因业务发展、法律法规变化等原因更新本协议。重大变更将通过应用内通知提前告知，继续使用即视为同意修改后的协议。"))
    LegalSection(text = localize("九、适用法律"))
    LegalParagraph(text = localize("本协议适用中华人民共和国法律。如发生争议，双方应友好协商；协商不成，提交开发者所在地有管辖权的人民法院裁决。"))
    LegalSection(text = localize("十、联系方式"))
    LegalParagraph(text = localize("如有任何问题，请联系：legal@app.example"))
}

/**
 * Adds a tinted box between the meta line and the first section. Everything after the box follows
 * the same heading and paragraph helpers as the other documents.
 */
@Composable
fun DisclaimerText() {
    LegalTitle(text = localize("医疗免责声明"))
    LegalMeta(text = localize("重要：使用本应用前请仔细阅读"))
    // The box fills the width, uses the theme's small corner radius and takes the error container
    // colour at 0.18 alpha. That tint sets it apart from the untinted paragraphs around it. Its
    // content comes from WebViewLambdas.disclaimerLambda.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(MaterialTheme.radius.small),
        color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.18f),
    ) { WebViewLambdas.disclaimerLambda.invoke(currentComposer, 0) }
    LegalSection(text = localize("关于本应用"))
    // Five sentence fragments are localized separately and joined without separators. Each
    // fragment therefore carries its own trailing punctuation, and the result reads as one
    // continuous paragraph.
    LegalParagraph(text = localize("肠自在是一款辅助管理 IBS（肠易激综合征）相关饮食与生活方式的工具。") + localize("本应用所提供的全部内容——包括但不限于食物 FODMAP 数据、饮食建议、症状分析、") + localize("AI 辅助回答、") + localize("科普文章——仅供一般性参考，不构成医疗诊断、治疗方案或处方建议，") + localize("不能替代执业医师、营养师或其他医疗专业人员的专业意见。"))
    LegalSection(text = localize("低 FODMAP 饮食方法说明"))
    LegalParagraph(text = localize("低 FODMAP 饮食是由澳大利亚莫纳什大学（Monash University）研发的「短期排除—系统再引入—个体化」循证饮食干预方法，") + localize("已在多项临床研究中显示对 IBS 症状管理有帮助。但该方法并不适用于所有人，且应在有条件时在专业营养师指导下进行。\n\n") + localize("本应用中的食物 FODMAP 分级数据主要参考莫纳什大学公开发布的数据库，但数据可能随科学研究进展而更新，") + localize("请以最新官方来源为准。个体对食物的耐受性存在差异，应以您自己的身体反应为最终依据。"))
    LegalSection(text = localize("请立即就医的情况"))
    // The "\n\n" after the intro leaves a blank line before the bullets. A second "\n\n" after the
    // last bullet sets off the closing sentence, all within one Text.
    LegalParagraph(text = localize("以下症状可能提示比 IBS 更严重的疾病，出现时请优先就医，不要依赖本应用自行处理：\n\n") + localize("• 便血或持续黑便\n") + localize("• 夜间腹痛将您从睡眠中唤醒\n") + localize("• 近 3 个月内非刻意减重超过体重的 5%\n") + localize("• 新发贫血、极度乏力或不明原因发热\n") + localize("• 有大肠癌或炎症性肠病（克罗恩病、溃疡性结肠炎）家族史\n") + localize("• 50 岁后首次出现消化道症状\n") + localize("• 症状在短期内明显加重\n\n") + localize("出现以上任何一项，请在使用本应用之前或同时寻求专业医疗帮助。"))
    LegalSection(text = localize("AI 功能说明"))
    LegalParagraph(text = localize("本应用中的 AI 食物查询和辅助分析功能由大型语言模型驱动，可能存在错误、") + localize("过时信息或不适用于您个人情况的内容。AI 回答不应被视为医疗意见，") + localize("仅作为参考和讨论的起点，请结合自身实际情况和专业建议综合判断。"))
    LegalSection(text = localize("免责声明"))
    LegalParagraph(text = localize("在适用法律允许的最大范围内，本应用开发者对因使用或依赖本应用内容所产生的任何直接、") + localize("间接、偶发或后果性损失不承担责任。用户须自行承担使用本应用的风险，") + localize("并对自己的健康决策负责。"))
    LegalSection(text = localize("联系我们"))
    LegalParagraph(text = localize("如有关于本声明的问题，请联系：legal@app.example"))
}

/**
 * Alternates a LegalSection question with a single LegalParagraph answer. It has a title but,
 * unlike the other three documents, no LegalMeta line.
 */
@Composable
fun FaqText() {
    LegalTitle(text = localize("常见问题"))
    LegalSection(text = localize("什么是 FODMAP？"))
    LegalParagraph(text = localize("FODMAP 是一类短链碳水化合物的总称，包括低聚糖、双糖、单糖和多元醇。这些物质在小肠难以被完全吸收，进入大肠后被细菌发酵，可能在 IBS 患者中引起腹胀、腹痛等症状。"))
    LegalSection(text = localize("低 FODMAP 饮食需要多久？"))
    // The phases are described inline in one localized string, not as separate bullets.
    LegalParagraph(text = localize("标准方案分三个阶段：第 1–4 周「排除期」严格低 FODMAP；第 5–8 周「挑战期」逐类重新引入食物测试耐受性；之后进入「个性化期」，保留耐受良好的食物，避免触发食物。"))
    LegalSection(text = localize("App 显示的建议能替代医生意见吗？"))
    LegalParagraph(text = localize("不能。肠自在提供的内容仅供参考，不构成医疗诊断。如您有严重症状（便血、持续发热、体重骤降等），请及时就医。"))
    LegalSection(text = localize("如何取消会员订阅？"))
    LegalParagraph(text = localize("在手机「Google Play → 账号 → 订阅」中找到「肠自在」并取消。取消后订阅在当前计费周期结束前仍然有效。"))
    LegalSection(text = localize("我的数据安全吗？"))
    LegalParagraph(text = localize("网络传输使用 HTTPS。数据的存储方式和处理范围请查看隐私政策。我们不会出售您的个人信息。"))
    LegalSection(text = localize("联系支持"))
    LegalParagraph(text = localize("如有其他问题，请发邮件至：support@app.example"))
}

/**
 * The opt-in is needed because Scaffold and TopAppBar come from the experimental Material 3 API
 * surface.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun WebViewScreen(docType: HelpDocType, onBack: () -> Unit) {
    // The ItemHolder call builds an object from the back callback, the document type and 11, and
    // the trailing () calls that object's invoke operator inside the topBar slot. The padding that
    // Scaffold passes to the content lambda is applied to LegalFallbackContent, which keeps the
    // document text clear of the top bar.
    Scaffold(
        // The document's title bar is the first commit's (ItemHolder 11: its title in the app language, back).
        topBar = { ItemHolder(onBack, docType, 11)() },
    ) { paddingValues -> LegalFallbackContent(docType = docType, modifier = Modifier.padding(paddingValues)) }
}

/** Renders the bundled text of the given legal or help document. */
@Composable
fun LegalFallbackContent(docType: HelpDocType, modifier: Modifier) {
    // verticalScroll is applied before padding, so the medium inset lies inside the scrolling area
    // and moves with the text. Swapping the order would pin the inset around a scrolling viewport.
    // spacedBy puts a medium gap between every direct child: titles, meta lines, headings,
    // paragraphs and the disclaimer box. LegalSection's extra small top padding adds to that gap.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(MaterialTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
    ) {
        // Each listed HelpDocType value maps to exactly one document composable. A new document
        // type needs its own branch here and its own text function above.
        when (docType) {
            HelpDocType.PRIVACY -> PrivacyPolicyText()
            HelpDocType.TERMS -> TermsText()
            HelpDocType.FAQ -> FaqText()
            HelpDocType.DISCLAIMER -> DisclaimerText()
        }
    }
}

/**
 * The heading style for a document's first line: headlineSmall, semi-bold, in onSurface. This
 * gives it more contrast than the onSurfaceVariant body text.
 */
@Composable
fun LegalTitle(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.headlineSmall,
    )
}

/**
 * Section headings use titleLarge and semi-bold. The small top padding stacks on the Column's
 * medium spacing, so a heading sits slightly farther from the paragraph above than from the one
 * below.
 */
@Composable
fun LegalSection(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = MaterialTheme.spacing.small),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleLarge,
    )
}

/**
 * Body text in onSurfaceVariant with bodyMedium. Newlines embedded in the passed string are the
 * only line structure inside one paragraph, which is how the bulleted and numbered blocks above
 * are drawn.
 */
@Composable
fun LegalParagraph(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
        lineHeight = MaterialTheme.typography.bodyMedium.lineHeight,
    )
}

/**
 * Secondary line under a title, shown in bodySmall and onSurfaceVariant, without bold or extra
 * padding. The document functions above use it as the line right after LegalTitle.
 */
@Composable
fun LegalMeta(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}
