/*
 * Holds integer ids for data binding variable and property names, which bindings use to pick the
 * variable to set and which property changed. _all is 0; EmActivityMainBindingImpl compares field
 * changes with it to mean the whole object. The other ids run from 1 to 108 in the character-code
 * order of their names, which is why uppercase VM comes before bean and filtProViewModel before
 * filterViewModel. Each id is distinct. Because these are static final int constants, other
 * classes compile the numbers in directly, so a changed value reaches a caller only after that
 * caller is recompiled.
 */
package com.taldabex.property.em;

/**
 * Only static constants; nothing here is instantiated or mutated.
 */
public class BR {
  /**
   * Id 0 stands for any property. An ObservableField change reports fieldId 0, and
   * onChangeFmMainVMTitleText accepts only this id.
   */
  public static final int _all = 0;

  /**
   * VM (1), viewModel (106) and vm (107) are three separate ids because names are matched exactly,
   * including case.
   */
  public static final int VM = 1;

  public static final int bean = 2;

  public static final int bookOrgVM = 3;

  public static final int bookVM = 4;

  public static final int chargeItem = 5;

  public static final int checkMainVM = 6;

  public static final int checkOderDetailVM = 7;

  public static final int checkOrder = 8;

  public static final int checkOrderVM = 9;

  public static final int checkVM = 10;

  public static final int closeViewModel = 11;

  public static final int collaborator = 12;

  public static final int communityName = 13;

  public static final int crmDetailVM = 14;

  public static final int crmMainVM = 15;

  public static final int crmMineVM = 16;

  public static final int customField = 17;

  public static final int customFieldVM = 18;

  public static final int dataCollectVM = 19;

  public static final int departmentVM = 20;

  public static final int detailVM = 21;

  public static final int doorVm = 22;

  public static final int editable = 23;

  public static final int employee = 24;

  public static final int emptyBean = 25;

  public static final int executeVM = 26;

  public static final int feeVm = 27;

  public static final int field = 28;

  public static final int filtProViewModel = 29;

  public static final int filterViewModel = 30;

  public static final int findPsdLastViewModel = 31;

  public static final int findPsdViewModel = 32;

  public static final int finishTagVM = 33;

  public static final int finishVM = 34;

  /**
   * Id 35 is the only variable id that EmActivityMainBindingImpl.setVariable accepts; setFmMainVM
   * also passes it to notifyPropertyChanged.
   */
  public static final int fmMainVM = 35;

  public static final int fmScanOrderVM = 36;

  public static final int foldList = 37;

  public static final int footerBean = 38;

  public static final int headerViewModel = 39;

  public static final int history = 40;

  public static final int homeViewModel = 41;

  public static final int item = 42;

  public static final int itemBean = 43;

  public static final int locationViewModel = 44;

  /**
   * Used exactly as spelled, with the underscore; its position at 45 follows the same
   * character-code order as the rest.
   */
  public static final int login_viewModel = 45;

  public static final int lookVM = 46;

  public static final int mainModel = 47;

  public static final int materielVM = 48;

  public static final int meterDetailBean = 49;

  public static final int meterMainVM = 50;

  public static final int meterOrderDetailVM = 51;

  public static final int mineViewModel = 52;

  public static final int nodeVM = 53;

  public static final int operationDetailVM = 54;

  public static final int order = 55;

  public static final int orderBean = 56;

  public static final int orderInfo = 57;

  public static final int orderInfoVM = 58;

  public static final int orderList = 59;

  public static final int orgBean = 60;

  public static final int personInfoVM = 61;

  public static final int personViewModel = 62;

  public static final int planBean = 63;

  public static final int planOrderBean = 64;

  public static final int pointDetailVM = 65;

  public static final int pointMainVM = 66;

  public static final int pointScanOrderVM = 67;

  public static final int pointVM = 68;

  public static final int qmMainVM = 69;

  public static final int qmOrderDetailVM = 70;

  public static final int qmOrderVM = 71;

  public static final int record = 72;

  public static final int recordBean = 73;

  public static final int recordVM = 74;

  public static final int regular = 75;

  public static final int relationSiteFmVM = 76;

  public static final int relationSiteVM = 77;

  public static final int replyVM = 78;

  public static final int resetPsdViewModel = 79;

  public static final int roomBarViewModel = 80;

  public static final int scOrderDetailVM = 81;

  public static final int scOrderVM = 82;

  public static final int scScanOrderVM = 83;

  public static final int scanOrderList = 84;

  public static final int scanResultVM = 85;

  public static final int scanVM = 86;

  public static final int searchVM = 87;

  public static final int selectItemVM = 88;

  public static final int selectTemplateVM = 89;

  public static final int settingViewModel = 90;

  public static final int signatureVm = 91;

  public static final int spaceOrderItem = 92;

  public static final int specialOrderDetailVM = 93;

  public static final int specialOrderVM = 94;

  public static final int standBean = 95;

  public static final int standard = 96;

  public static final int stepInfo = 97;

  public static final int syncBean = 98;

  public static final int testViewModel = 99;

  public static final int toolbarViewModel = 100;

  public static final int topViewBean = 101;

  public static final int treeBean = 102;

  public static final int undoneVM = 103;

  public static final int userViewModel = 104;

  /**
   * view (105) is a binding variable name and is unrelated to android.view.View.
   */
  public static final int view = 105;

  public static final int viewModel = 106;

  public static final int vm = 107;

  /**
   * vmEvaluate is the highest id, 108, so the ids fill 0 through 108 with no gaps.
   */
  public static final int vmEvaluate = 108;
}
