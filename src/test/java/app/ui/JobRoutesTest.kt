package app.ui

import android.content.Context
import app.api.SessionManager
import app.api.TestAccounts
import app.cache.JobListCache
import app.car.ui.RouteWindow
import app.car.ui.openFromDiscover
import app.data.JobApi
import com.belleno.app.data.model.Job
import com.belleno.app.data.model.User
import kotlinx.coroutines.runBlocking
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

    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun jobListShowsTheCachedJobsAndAJobOpensItsDetail() {
        JobListCache.saveJobs(app, "all__", listOf(Job(id = 42, title = "Android 开发工程师", companyName = "柚子科技")))
        // The discover tab's 招聘求职 (ShareActionHandler 0's "job").
        val window = openFromDiscover(backend.server, "招聘求职")
        window.waitFor { "柚子科技" in window.texts() }
        assertEquals("jobList", window.route)
        // The search (answered with no data by the bridge) keeps the cached list on screen.
        assertTrue(window.texts().toString(), "柚子科技" in window.texts() && "搜索职位或公号.." in window.texts())
        window.click("柚子科技")
        assertEquals("jobDetail/{id}", window.route)
        assertEquals(42, window.nav.currentBackStackEntry?.arguments?.getInt("id"))
        // The detail refetches; with no job in the answer the page shows why.
        window.waitFor { "职位不存在或已下架" in window.texts() }
        assertTrue(window.texts().toString(), "职位不存在或已下架" in window.texts())
    }

    @Test
    fun aTabShowsTheJobsCachedUnderItsCategory() {
        JobListCache.saveJobs(app, "技术__", listOf(Job(id = 7, title = "后端工程师", companyName = "橙子网络")))
        val window = RouteWindow()
        window.open("jobList")
        assertTrue(window.texts().toString(), "橙子网络" !in window.texts())
        // CachedGroupLoader reads the category's cache ("技术" + "__" + the query), then the search keeps it.
        window.click("技术")
        window.waitFor { "橙子网络" in window.texts() }
        assertTrue(window.texts().toString(), "橙子网络" in window.texts())
    }

    @Test
    fun theCompanyFormNeedsItsThreeFieldsBeforeThePublishForm() {
        val window = RouteWindow()
        window.open("jobList")
        window.open("jobEnterpriseInfo")
        window.type("请输入企业全称", "柚子科技有限公司")
        window.type("请输入统一社会信用代码", "91310000MA1K000000")
        window.click("确认并去发布职位")
        assertEquals("jobEnterpriseInfo", window.route)
        window.type("请输入联系人姓名", "王经理")
        window.click("确认并去发布职位")
        assertEquals("publishJob", window.route)
    }

    @Test
    fun publishingAJobNeedsTitleCompanyAndDescription() {
        val window = RouteWindow()
        window.open("jobList")
        window.open("publishJob")
        window.type("例如：Android 开发工程师", "Android 开发工程师")
        window.type("请输入公司名称", "柚子科技")
        window.click("发布职位")
        assertEquals("请填写职位名称、公司名称和职位描述", ShadowToast.getTextOfLatestToast())
        assertEquals("publishJob", window.route)
        window.type("请描述岗位职责", "负责 Android 客户端开发")
        window.click("发布职位", 1500)
        // The bridge accepts the posting; publishing goes back to the list.
        assertEquals("jobList", window.route)
    }

    @Test
    fun theAiMatchSheetSendsTheFormAndComesBackToItWhenNoJobsMatch() {
        val window = RouteWindow()
        window.open("jobList")
        window.click("AI 智能匹配")
        window.type("例如：Java、Kotlin、数据分析", "Kotlin")
        window.click("开始 AI 智能匹配", 0)
        // The match is under way, then the answer (no data from the bridge) leaves the form as it was.
        window.waitFor { "开始 AI 智能匹配" in window.texts() }
        // The skills typed stay (their placeholder hidden), and the button can start another match.
        assertTrue(window.texts().toString(), "例如：Java、Kotlin、数据分析" !in window.texts() && "开始 AI 智能匹配" in window.texts())
        window.click("✕")
        assertEquals("jobList", window.route)
        window.waitFor { "开始 AI 智能匹配" !in window.texts() }
        assertTrue(window.texts().toString(), "开始 AI 智能匹配" !in window.texts())
    }

    // The detail's report (JobApi.reportUser, the first commit's submitJobReport): the server takes the publisher's report,
    // with a screenshot that JobApi.uploadImage sends through the first commit's ImageUploadAction.
    @Test
    fun aJobsPublisherIsReported() {
        SessionManager.saveToken(TestAccounts.account(backend.server, "13800009472", "Jo"))
        val shot = java.io.File.createTempFile("shot", ".png").also { it.writeBytes(ByteArray(64) { i -> i.toByte() }) }
        val url = runBlocking { JobApi.uploadImage(app, android.net.Uri.fromFile(shot)) }
        assertTrue(url, url.isNotBlank())
        runBlocking { JobApi.reportUser(Job(id = 42, title = "Android 开发工程师", publisher = User(7)), app, "fraud", "", listOf(url)) }
    }
}
