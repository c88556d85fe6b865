/*
 * Turns a job-posting form into an insertion-ordered request body and launches CreateJobTask with
 * it. If the caller's validity flag is false, it shows a toast and nothing else. Title and company
 * name are always sent trimmed, and category is always sent as it is. Every other field is added
 * only when it holds something worth sending. The submitting flag is raised before the body is
 * built and passed to the task with onSuccess.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds the request body of a job posting from the form fields and submits it.
 */
class JobPostSubmitAction(
    val isValid: Boolean,
    val context: Context,
    val scope: CoroutineScope,
    val submitting: MutableState<Boolean>,
    val title: MutableState<String>,
    val companyName: MutableState<String>,
    val city: MutableState<String>,
    val district: MutableState<String>,
    val salaryMin: MutableState<String>,
    val salaryMax: MutableState<String>,
    val experience: MutableState<String>,
    val education: MutableState<String>,
    val category: MutableState<String>,
    val tags: MutableState<String>,
    val description: MutableState<String>,
    val requirements: MutableState<String>,
    val benefits: MutableState<String>,
    val onSuccess: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // isValid is decided by the caller, and invoke does not re-check the fields itself.
        if (!isValid) {
            Toast.makeText(
                context,
                "\u8bf7\u586b\u5199\u804c\u4f4d\u540d\u79f0\u3001\u516c\u53f8\u540d\u79f0\u548c\u804c\u4f4d\u63cf\u8ff0",
                0
            ).show()
        } else {
            submitting.value = true
            // linkedMapOf keeps keys in the order they are added, so the two required fields come
            // first.
            val body = linkedMapOf<String, Any>(
                "title" to title.value.trim(),
                "companyName" to companyName.value.trim()
            )
            if (!city.value.isBlank()) {
                body["city"] = city.value.trim()
            }
            if (!district.value.isBlank()) {
                body["district"] = district.value.trim()
            }
            // Salary text that is not a whole number, such as "5k" or blank, is left out rather
            // than sent. " 8000 " becomes the number 8000.
            val minSalary = salaryMin.value.trim().toIntOrNull()
            if (minSalary != null) {
                body["salaryMin"] = minSalary
            }
            val maxSalary = salaryMax.value.trim().toIntOrNull()
            if (maxSalary != null) {
                body["salaryMax"] = maxSalary
            }
            // "No requirement" is the default choice and is not sent
            if (experience.value != "\u4e0d\u9650") {
                body["experience"] = experience.value
            }
            if (education.value != "\u4e0d\u9650") {
                body["education"] = education.value
            }
            // Category is sent unconditionally, even when it is blank.
            body["category"] = category.value
            if (!tags.value.isBlank()) {
                // Tags are split on either separator, trimmed, and emptied entries are dropped.
                // For example, "a,b, ,c" becomes the list [a, b, c].
                body["tags"] = tags.value.split("\u3001", ",").map { it.trim() }.filter { it.isNotBlank() }
            }
            if (!description.value.isBlank()) {
                body["description"] = description.value.trim()
            }
            if (!requirements.value.isBlank()) {
                body["requirements"] = requirements.value.trim()
            }
            if (!benefits.value.isBlank()) {
                // Benefits use the same splitting as tags and are sent as a list, not a string.
                body["benefits"] = benefits.value.split("\u3001", ",").map { it.trim() }.filter { it.isNotBlank() }
            }
            // CreateJobTask receives the finished body along with the submitting flag and
            // onSuccess.
            scope.launch(block = CreateJobTask(body, context, onSuccess, submitting, null))
        }
    }
}
