/*
 * Routes an object to the argument-injection routine of the builder class that belongs to its
 * exact runtime class. The single inject method reads the target's canonical class name once, then
 * walks a fixed chain of string comparisons against the names of 56 fragment classes. The first
 * equal name leads to a cast to that fragment type and a call to the matching builder's static
 * injectArguments, after which the method returns. No state is kept between calls, so one instance
 * can serve any number of calls. A target whose class is not in the chain fails every comparison,
 * and the call ends with no effect and no error.
 */
package com.hannesdorfmann.fragmentargs;

/**
 * Has no fields, and all of the work is in inject. Because the class is final, the chain below is
 * the whole mapping from fragment class to builder. Supporting another fragment type means adding
 * one more branch of the same shape, where the name comparison, the cast and the builder call all
 * name the same class.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  /**
   * Handles one target per call. The target must not be null, because getClass is called on it
   * before any comparison, and a null target would throw NullPointerException there.
   */
  @Override
  public void inject(Object target) {

    // The canonical name is read once and reused by every comparison. For a top-level class it
    // equals the Class.getName value on the left of each test, which is why the two can be
    // compared at all. For a nested class, getName separates with '$' while the canonical name
    // uses '.', so a fragment declared inside another class would match no branch. Anonymous and
    // local classes have a null canonical name, and equals(null) is false, so such targets also
    // fall through to the end.
    String canonicalName = target.getClass().getCanonicalName();

    // The comparison is by exact name, not by instanceof. A subclass of NotificationFragment
    // therefore does not take this branch and reaches the end untouched unless its own name is
    // listed. No two listed names are equal, so branch order decides only how many comparisons
    // run, never which branch wins.
    if (com.raldato.edumu.fragment.notification.NotificationFragment.class.getName().
            equals(canonicalName)) {
      // The cast names the same class whose name just matched, and the builder call is the
      // branch's only action. What injectArguments reads from or writes to the fragment is decided
      // in the builder, not here.
      com.raldato.edumu.fragment.notification.NotificationFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.notification.NotificationFragment) target);
      // Each branch returns straight after its builder call, so exactly one builder runs for a
      // matched target and none runs for an unmatched one.
      return;

    } else if (com.raldato.edumu.fragment.feebill.pay.PayFeeBillFragment.class.getName().
            equals(canonicalName)) {
      // The fee-bill fragments (PayFeeBill, HistoryTransactionDetail, Invoice, PaymentFeeBill,
      // PayConfirmFeeBill and SppTransactionDetail) are spread through the chain rather than
      // grouped. Because order does not change the outcome, a new branch can go anywhere in the
      // chain.
      com.raldato.edumu.fragment.feebill.pay.PayFeeBillFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.feebill.pay.PayFeeBillFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.assignment.all.AssignmentAllFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.assignment.all.AssignmentAllFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.assignment.all.AssignmentAllFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.exam.play.multi.MultiExamFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.exam.play.multi.MultiExamFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.exam.play.multi.MultiExamFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.message.contact.ContactListFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.message.contact.ContactListFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.message.contact.ContactListFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.exam.play.parent.PlayExamFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.exam.play.parent.PlayExamFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.exam.play.parent.PlayExamFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.help.faq.HelpFaqTopicFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.help.faq.HelpFaqTopicFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.help.faq.HelpFaqTopicFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.feebill.history.detail.HistoryTransactionDetailFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.feebill.history.detail.HistoryTransactionDetailFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.feebill.history.detail.HistoryTransactionDetailFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.exam.play.match.MatchExamFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.exam.play.match.MatchExamFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.exam.play.match.MatchExamFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.calendar.detail.CalendarDetailFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.calendar.detail.CalendarDetailFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.calendar.detail.CalendarDetailFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.psychotest.score.ScorePsychotestFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.psychotest.score.ScorePsychotestFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.psychotest.score.ScorePsychotestFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.attendance.manual.ManualAttendanceFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.attendance.manual.ManualAttendanceFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.attendance.manual.ManualAttendanceFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.attendance.AttendanceMonthFragment.class.getName().
            equals(canonicalName)) {
      // AttendanceMonthFragment and AttendanceItemFragment live in the same package, and each has
      // its own builder. Whole-string equality keeps them apart even though their names are
      // identical up to the word after 'Attendance'.
      com.raldato.edumu.fragment.attendance.AttendanceMonthFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.attendance.AttendanceMonthFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.personprofile.PersonProfileFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.personprofile.PersonProfileFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.personprofile.PersonProfileFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.feebill.history.invoice.InvoiceFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.feebill.history.invoice.InvoiceFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.feebill.history.invoice.InvoiceFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.exam.ExamMainFragment.class.getName().
            equals(canonicalName)) {
      // For example, an ExamMainFragment target fails fifteen name comparisons, from
      // NotificationFragment through InvoiceFragment, and matches on the sixteenth. Lookup cost
      // therefore grows with a fragment's position in this list.
      com.raldato.edumu.fragment.student.exam.ExamMainFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.exam.ExamMainFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.attendance.AttendanceItemFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.attendance.AttendanceItemFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.attendance.AttendanceItemFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.sclass.ClassFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.sclass.ClassFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.sclass.ClassFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.calendar.list.CalendarListFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.calendar.list.CalendarListFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.calendar.list.CalendarListFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.vc_main.MainVcFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.vc_main.MainVcFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.vc_main.MainVcFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.help.faqdetail.HelpFaqTopicDetailFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.help.faqdetail.HelpFaqTopicDetailFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.help.faqdetail.HelpFaqTopicDetailFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.sclass.detail.ClassDetailFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.sclass.detail.ClassDetailFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.sclass.detail.ClassDetailFragment) target);
      return;

    } else if (com.raldato.edumu.commons.FragmentPhotoViewSingle.class.getName().
            equals(canonicalName)) {
      // This is one of two entries from the commons package rather than the fragment packages. Its
      // name differs from FragmentPhotoViewExamSingle, which is handled at the very end, only by
      // the word Exam, and equals never confuses the two because it compares whole strings.
      com.raldato.edumu.commons.FragmentPhotoViewSingleBuilder.injectArguments(
              (com.raldato.edumu.commons.FragmentPhotoViewSingle) target);
      return;

    } else if (com.raldato.edumu.fragment.student.archives.ArchivesFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.archives.ArchivesFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.archives.ArchivesFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.assignment.course.AssignmentCourseFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.assignment.course.AssignmentCourseFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.assignment.course.AssignmentCourseFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.content.parenting.detail.ContentParentingDetailFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.content.parenting.detail.ContentParentingDetailFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.content.parenting.detail.ContentParentingDetailFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.eskul.list.EksulListFragmentFragment.class.getName().
            equals(canonicalName)) {
      // EksulListFragmentFragment and EksulListFragmentFragmentBuilder are used exactly as
      // declared. The builder name is the fragment name plus Builder, the same pattern that every
      // other branch follows.
      com.raldato.edumu.fragment.eskul.list.EksulListFragmentFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.eskul.list.EksulListFragmentFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.calendar.CalendarItemFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.calendar.CalendarItemFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.calendar.CalendarItemFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.feebill.payment.PaymentFeeBillFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.feebill.payment.PaymentFeeBillFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.feebill.payment.PaymentFeeBillFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.favorite.list.FavoriteListFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.favorite.list.FavoriteListFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.favorite.list.FavoriteListFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.attendance.permission.edit.AttendancePermissionEditFragment.class.getName().
            equals(canonicalName)) {
      // The left side of each test is a class literal, not a string. Renaming or moving this
      // fragment therefore breaks compilation here, rather than leaving a name that silently never
      // matches.
      com.raldato.edumu.fragment.attendance.permission.edit.AttendancePermissionEditFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.attendance.permission.edit.AttendancePermissionEditFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.attendance.detail.AttendanceDetailFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.attendance.detail.AttendanceDetailFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.attendance.detail.AttendanceDetailFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.assignment.complete.AssignmentCompleteFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.assignment.complete.AssignmentCompleteFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.assignment.complete.AssignmentCompleteFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.exam.start.StartExamFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.exam.start.StartExamFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.exam.start.StartExamFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.assignment.upload.UploadAnswerAssignmentFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.assignment.upload.UploadAnswerAssignmentFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.assignment.upload.UploadAnswerAssignmentFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.assignment.detail.AssignmentDetailFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.assignment.detail.AssignmentDetailFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.assignment.detail.AssignmentDetailFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.calendar.CalendarFragment.class.getName().
            equals(canonicalName)) {
      // CalendarFragment, CalendarItemFragment and CalendarMonthFragment share one package but
      // take three separate branches. A CalendarMonthFragment target does not stop here even
      // though its name begins the same way, because equality needs the full string; it goes on to
      // its own branch further down.
      com.raldato.edumu.fragment.calendar.CalendarFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.calendar.CalendarFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.feebill.payconfirm.PayConfirmFeeBillFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.feebill.payconfirm.PayConfirmFeeBillFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.feebill.payconfirm.PayConfirmFeeBillFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.content.rumahbelajar.list.ContentRumahBelajarFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.content.rumahbelajar.list.ContentRumahBelajarFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.content.rumahbelajar.list.ContentRumahBelajarFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.content.detail.DetailContentFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.content.detail.DetailContentFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.content.detail.DetailContentFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.exam.play.single.SingleExamFragment.class.getName().
            equals(canonicalName)) {
      // SingleExamFragment is one of five exam-play fragments in this chain, alongside MultiExam,
      // PlayExam, MatchExam and EssayExam. Each sits in its own sub-package with its own builder,
      // so this method shares no injection step between them.
      com.raldato.edumu.fragment.student.exam.play.single.SingleExamFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.exam.play.single.SingleExamFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.staff.page.StaffPageFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.staff.page.StaffPageFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.staff.page.StaffPageFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.exam.score.ExamScoreFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.exam.score.ExamScoreFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.exam.score.ExamScoreFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.content.list.ContentListFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.content.list.ContentListFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.content.list.ContentListFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.exam.followed.ExamFollowedFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.exam.followed.ExamFollowedFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.exam.followed.ExamFollowedFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.exam.history.ExamHistoryFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.exam.history.ExamHistoryFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.exam.history.ExamHistoryFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.assignment.parent.AssignmentFragment.class.getName().
            equals(canonicalName)) {
      // AssignmentFragment in the parent package is distinct from AssignmentAllFragment,
      // AssignmentCourseFragment, AssignmentCompleteFragment and AssignmentDetailFragment. The
      // comparison uses the fully qualified name, so the package segments must match as well as
      // the simple name.
      com.raldato.edumu.fragment.student.assignment.parent.AssignmentFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.assignment.parent.AssignmentFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.content.page.StaticPageFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.content.page.StaticPageFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.content.page.StaticPageFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.exam.play.essay.EssayExamFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.exam.play.essay.EssayExamFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.exam.play.essay.EssayExamFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.feebill.detail.SppTransactionDetailFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.feebill.detail.SppTransactionDetailFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.feebill.detail.SppTransactionDetailFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.student.material.MaterialFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.student.material.MaterialFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.student.material.MaterialFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.calendar.add.CalendarAddFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.calendar.add.CalendarAddFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.calendar.add.CalendarAddFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.calendar.CalendarMonthFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.calendar.CalendarMonthFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.calendar.CalendarMonthFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.attendance.list.AttendanceListFragment.class.getName().
            equals(canonicalName)) {
      com.raldato.edumu.fragment.attendance.list.AttendanceListFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.attendance.list.AttendanceListFragment) target);
      return;

    } else if (com.raldato.edumu.fragment.content.rumahbelajar.detail.ContentRumahBelajarDetailFragment.class.getName().
            equals(canonicalName)) {
      // The detail fragment and ContentRumahBelajarFragment in the sibling list package are
      // separate entries with separate builders. A target of either class is sent only to its own
      // builder, never to the other one.
      com.raldato.edumu.fragment.content.rumahbelajar.detail.ContentRumahBelajarDetailFragmentBuilder.injectArguments(
              (com.raldato.edumu.fragment.content.rumahbelajar.detail.ContentRumahBelajarDetailFragment) target);
      return;

    } else if (com.raldato.edumu.commons.FragmentPhotoViewExamSingle.class.getName().
            equals(canonicalName)) {
      // This is the last branch. A target that is not this fragment has now failed all 56
      // comparisons, and control leaves the method with nothing injected and no exception.
      com.raldato.edumu.commons.FragmentPhotoViewExamSingleBuilder.injectArguments(
              (com.raldato.edumu.commons.FragmentPhotoViewExamSingle) target);
      return;

    }
  }
}
