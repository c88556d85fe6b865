/*
 * Drives the recruiting routes in a RouteWindow against the class's backend server. It covers
 * listing and filtering seeded jobs and applying to one, the required fields of the company and
 * publish forms, the AI match sheet and the report dialog. JobPublisherCallback and JobApi are
 * also called on their own. Jobs reach the server through seed, and results are checked on screen
 * through texts() and route, and in the server's tables read back as raw text from /dev/table.
 * Tests that need a signed-in user call signIn before opening a window.
 */
package app.ui

import android.content.Context
import app.api.SessionManager
import app.api.TestAccounts
import app.cache.JobListCache
import app.car.ui.RouteWindow
import app.car.ui.openFromDiscover
import app.data.JobApi
import app.ui3.JobPublisherCallback
import com.belleno.app.data.model.Job
import com.belleno.app.data.model.User
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The recruiting routes from MainActivity's NavHost: the job list (and its AI match sheet), a job's detail, the company form and publishing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class JobRoutesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    /**
     * A getter, so each read asks Robolectric for the application of the test that is running.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Parses the JSON text into a JsonObject and seeds it as a job row; callers take the new row's
     * id from the returned object's id field.
     */
    private fun seed(json: String) = backend.server.seed("job", com.google.gson.JsonParser.parseString(json).asJsonObject)

    /**
     * Fetches the server's whole table as text over HTTP; assertions search it for JSON fragments
     * such as "itemId":5, so they rely on the exact key and value spelling the server writes.
     */
    private fun table(kind: String) = java.net.URL(backend.server.baseUrl() + "/dev/table/" + kind).readText()

    private fun signIn() {
        TestAccounts.useApp(app)
        // The phone number is a fixed prefix plus TestAccounts.phoneSuffix(), so each call
        // registers an account of its own on the shared server.
        TestAccounts.register(backend.server, "1382300" + TestAccounts.phoneSuffix(), "pass-job")
    }

    @Test
    fun jobListShowsACategorysJobsAndAJobIsApplied() {
        // Two jobs in different categories: the 技术 one is filtered for and opened, and the 设计 one
        // must disappear under the 技术 tab.
        val id = seed("""{"title":"后端工程师","companyName":"橙子网络","category":"技术","city":"杭州","salaryMin":15000,"salaryMax":25000}""")["id"].asInt
        seed("""{"title":"视觉设计师","companyName":"柚子设计","category":"设计","city":"上海"}""")
        // The discover tab's 招聘求职 (ShareActionHandler 0's "job").
        val window = openFromDiscover(backend.server, "招聘求职")
        assertEquals("jobList", window.route)
        window.waitFor { "橙子网络" in window.texts() && "柚子设计" in window.texts() }
        assertTrue(window.texts().toString(), "橙子网络" in window.texts() && "柚子设计" in window.texts())
        // A tab asks the server for its category.
        window.click("技术")
        window.waitFor { "柚子设计" !in window.texts() }
        assertTrue(window.texts().toString(), "橙子网络" in window.texts() && "柚子设计" !in window.texts())
        window.click("橙子网络")
        assertEquals("jobDetail/{id}", window.route)
        // The route is the pattern jobDetail/{id}; the real id is read from the back-stack entry's
        // arguments and must equal the seeded one.
        assertEquals(id, window.nav.currentBackStackEntry?.arguments?.getInt("id"))
        window.waitFor { "立即投递" in window.texts() }
        window.click("立即投递", 1200)
        window.waitFor { "已投递" in window.texts() }
        assertTrue(window.texts().toString(), "已投递" in window.texts())
        // The application is checked on the server as well: the jobApply table must hold a row
        // whose itemId is this job's id.
        assertTrue(table("jobApply"), "\"itemId\":$id" in table("jobApply"))
    }

    @Test
    fun theCompanyFormNeedsItsThreeFieldsBeforeThePublishForm() {
        signIn()
        val window = RouteWindow()
        window.open("jobList")
        window.open("jobEnterpriseInfo")
        window.type("请输入企业全称", "柚子科技有限公司")
        window.type("请输入统一社会信用代码", "91310000MA1K000000")
        window.click("确认并去发布职位")
        // Only the company name and credit code are filled, so confirming must leave the route
        // unchanged; once the contact name is typed, the same button moves to publishJob.
        assertEquals("jobEnterpriseInfo", window.route)
        window.type("请输入联系人姓名", "王经理")
        window.click("确认并去发布职位")
        assertEquals("publishJob", window.route)
    }

    @Test
    fun publishingAJobNeedsTitleCompanyAndDescriptionThenListsIt() {
        signIn()
        val window = RouteWindow()
        window.open("jobList")
        window.open("publishJob")
        window.type("例如：Android 开发工程师", "Android 开发工程师")
        window.type("请输入公司名称", "青柠科技")
        window.click("发布职位")
        // With the description still empty, publishing shows the toast naming all three required
        // fields and stays on publishJob.
        assertEquals("请填写职位名称、公司名称和职位描述", ShadowToast.getTextOfLatestToast())
        assertEquals("publishJob", window.route)
        window.type("请描述岗位职责", "负责 Android 客户端开发")
        window.click("发布职位", 1500)
        // Publishing goes back to the list, which shows the new posting.
        window.waitFor { window.route == "jobList" }
        assertEquals("jobList", window.route)
        window.waitFor { "青柠科技" in window.texts() }
        assertTrue(window.texts().toString(), "青柠科技" in window.texts())
        // The server's job table must hold both the company name and the description typed into
        // the form.
        assertTrue(table("job"), "\"companyName\":\"青柠科技\"" in table("job") && "负责 Android 客户端开发" in table("job"))
    }

    @Test
    fun theAiMatchFindsTheJobsOfTheSkillsTyped() {
        seed("""{"title":"Kotlin 工程师","companyName":"蜜柚科技","category":"技术","requirements":"熟悉 Kotlin 与协程"}""")
        seed("""{"title":"Java 工程师","companyName":"金桔软件","category":"技术","requirements":"熟悉 Java"}""")
        signIn()
        val window = RouteWindow()
        window.open("jobList")
        window.click("AI 智能匹配")
        window.type("例如：Java、Kotlin、数据分析", "Kotlin")
        // Only the first seeded job has Kotlin in its title and requirements, and the sheet is
        // expected to recommend exactly that one, with its reason and a summary naming the skill.
        window.click("开始 AI 智能匹配", 0)
        // The stand-in matches the skills' words: one job, with its reason and the summary.
        window.waitFor { "为您推荐以下1个职位:" in window.texts() }
        val texts = window.texts()
        assertTrue(texts.toString(), "为您推荐以下1个职位:" in texts && "理由1：Kotlin 工程师：匹配你的Kotlin" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("总结建议：按你的技能「Kotlin」找到1个职位") } && "推荐: 1" in texts)
        // 重新匹配 returns the sheet to its input state, where the start button shows again; ✕ then
        // closes the sheet back to jobList.
        window.click("重新匹配")
        assertTrue(window.texts().toString(), "开始 AI 智能匹配" in window.texts())
        window.click("✕")
        assertEquals("jobList", window.route)
    }

    // The detail's report dialog: each reason row is a reason of its own, one radio checked, and the picked one is sent.
    @Test
    fun theReportDialogsReasonsAreEachTheirOwnAndThePickedOneIsSent() {
        // The publisher is registered before signIn so that the seeded job carries a real userId;
        // signIn then registers the account that files the report.
        val publisher = backend.server.userIdFor(TestAccounts.register(backend.server, "1382301" + TestAccounts.phoneSuffix(), "pass-pub"))
        signIn()
        val id = seed("""{"title":"运营专员","companyName":"橘子传媒","category":"运营","userId":$publisher}""")["id"].asInt
        val window = RouteWindow()
        window.open("jobDetail/$id")
        window.waitFor { "发现违规信息？" in window.texts() }
        window.click("举报")
        window.click("违法违规")
        val radios = window.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }
        // Among the nodes with the RadioButton role, exactly one is Selected after 违法违规 is picked,
        // so the rows do not share a selection.
        assertEquals(1, radios.count { it.config.getOrNull(SemanticsProperties.Selected) == true })
        window.click("提交", 1200)
        // The picked row must arrive on the server as reason illegal; the wait polls the report
        // table until the row appears.
        window.waitFor { "\"reason\":\"illegal\"" in table("report") }
        assertTrue(table("report"), "\"reason\":\"illegal\"" in table("report"))
    }

    // A job without a publisher: the callback-first callback skips the call.
    @Test
    fun thePublisherCallbackOfAJobWithoutPublisherCallsNothing() {
        var calls = 0
        JobPublisherCallback({ _: Int?, _: String, _: String -> calls++ }, Job(id = 43)).invoke()
        // The callback is passed before the Job in one call and after it in the other; with a Job
        // that has no publisher, neither call runs the callback, so calls stays 0.
        JobPublisherCallback(Job(id = 43), { _: Int?, _: String, _: String -> calls++ }).invoke()
        assertEquals(0, calls)
        // With publisher User(7) the callback runs, and the name it receives is 招聘者, so calls
        // becomes 1.
        JobPublisherCallback({ _: Int?, name: String, _: String -> if (name == "招聘者") calls++ }, Job(id = 44, publisher = User(7))).invoke()
        assertEquals(1, calls)
    }

    // The detail's report (JobApi.reportUser, submitJobReport): the server takes the publisher's report,
    // with a screenshot that JobApi.uploadImage sends through ImageUploadAction.
    @Test
    fun aJobsPublisherIsReported() {
        SessionManager.saveToken(TestAccounts.account(backend.server, "13800009472", "Jo"))
        // A 64-byte temp file holding the bytes 0, 1, … 63, handed to uploadImage as a file Uri.
        val shot = java.io.File.createTempFile("shot", ".png").also { it.writeBytes(ByteArray(64) { i -> i.toByte() }) }
        val url = runBlocking { JobApi.uploadImage(app, android.net.Uri.fromFile(shot)) }
        // A non-blank URL is the only check on the upload; that URL then goes into the report as
        // its one screenshot.
        assertTrue(url, url.isNotBlank())
        // reportUser's result is not checked: the test passes as long as the call does not throw.
        runBlocking { JobApi.reportUser(Job(id = 42, title = "Android 开发工程师", publisher = User(7)), app, "fraud", "", listOf(url)) }
    }
}
